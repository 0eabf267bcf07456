// Stand-in for the RongCloud IM SDK's user data holder (outside SDK, not served by any
// registry): the user name that the app reports to the SDK, null until it is set.
package io.rong.imlib.statistics;

public class UserData {
    public static String username;
}
