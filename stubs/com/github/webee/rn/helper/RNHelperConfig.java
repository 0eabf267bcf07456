// Stand-in for the webee React Native helper settings (outside SDK; the React Native host runs
// no JS engine here).
package com.github.webee.rn.helper;

public class RNHelperConfig {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
