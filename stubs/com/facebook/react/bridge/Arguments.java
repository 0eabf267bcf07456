// Stand-in for React Native's Arguments (outside SDK; no JS engine here): makes maps held in
// Java.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        // Gives a plain map kept in a Java HashMap, unlike React Native, whose createMap returns a
        // WritableNativeMap backed by native code.
        return new JavaMap();
    }

    private static class JavaMap implements WritableMap {
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public boolean hasKey(String name) {
            return values.containsKey(name);
        }

        @Override
        public int getInt(String name) {
            return number(name).intValue();
        }

        @Override
        public double getDouble(String name) {
            return number(name).doubleValue();
        }

        private Number number(String name) {
            if (!values.containsKey(name)) {
                throw new IllegalArgumentException("No such key: " + name);
            }
            return (Number) values.get(name);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
