// Stand-in for the Tencent MTA analytics SDK's settings (outside SDK, an analytics service that
// is not rebuilt here): records nothing.
package com.tencent.stat;

public class StatConfig {

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
