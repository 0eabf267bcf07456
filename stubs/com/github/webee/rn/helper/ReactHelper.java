// Stand-in for the webee React Native host helper (outside SDK): the React Native host is not
// rebuilt here and runs no JS engine. It keeps the application and packages it is given, and
// hands the application on as the host.
package com.github.webee.rn.helper;

import android.app.Application;

import com.facebook.react.ReactPackage;

import java.util.List;

public class ReactHelper {
    private static Application host;
    private static List<ReactPackage> packages;
    private static boolean started;

    public static void init(Application application, boolean developerSupport, List<ReactPackage> reactPackages) {
        host = application;
        packages = reactPackages;
    }

    public static Application getHost() {
        return host;
    }

    public static void start() {
        started = true;
    }
}
