// Stand-in for the RongCloud IM SDK's navigation client (outside SDK, not served by any
// registry): it tells where the IM servers are; without a server there is none.
package io.rong.imlib.navigation;

public class NavigationClient {
    private static final NavigationClient INSTANCE = new NavigationClient();

    public static NavigationClient getInstance() {
        return INSTANCE;
    }

    /**
     * The connection server's host and port, null when there is none.
     */
    public String getCMPServer() {
        return null;
    }
}
