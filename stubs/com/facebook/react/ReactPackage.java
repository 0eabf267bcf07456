// Stand-in for React Native's ReactPackage (outside SDK; the app's React Native host is not
// rebuilt here and runs no JS engine): a package of native modules handed to the host.
package com.facebook.react;

public interface ReactPackage {
}
