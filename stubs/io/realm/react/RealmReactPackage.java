// Stand-in for Realm's React Native package (outside SDK; the React Native host runs no JS engine
// here, so the package holds nothing).
package io.realm.react;

import com.facebook.react.ReactPackage;

public class RealmReactPackage implements ReactPackage {
}
