// Stand-in for React Native's ReadableMap (outside SDK; no JS engine here): a map of values
// passed with a chat message.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    int getInt(String name);

    double getDouble(String name);
}
