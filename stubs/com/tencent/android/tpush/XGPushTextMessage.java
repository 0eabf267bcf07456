// Stand-in for the XG push SDK's XGPushTextMessage (a push service): the custom content a push carries.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String customContent;

    public XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
