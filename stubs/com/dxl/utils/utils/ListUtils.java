// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.util.Collection;

/** Empty checks for lists and arrays. */
public class ListUtils {

    /** True when the collection is null or holds nothing. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when the array is null or has length 0. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
