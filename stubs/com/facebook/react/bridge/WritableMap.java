// Stand-in for React Native's WritableMap (outside SDK; no JS engine here).
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);
}
