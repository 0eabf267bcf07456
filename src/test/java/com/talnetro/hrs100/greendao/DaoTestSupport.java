package com.talnetro.hrs100.greendao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric gives each test a new application and data directory, while the app's singletons
 * (DaoManager and the caches that keep its DAOs) live on in static fields; this forgets them.
 */
public final class DaoTestSupport {
    private DaoTestSupport() {
    }

    public static void forgetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
