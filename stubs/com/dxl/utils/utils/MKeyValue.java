// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

/** One request parameter: a name and its value. */
public class MKeyValue {
    public String key;
    public Object value;

    public MKeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The value as text, or null when there is none. */
    public String getValueStr() {
        return value == null ? null : value.toString();
    }
}
