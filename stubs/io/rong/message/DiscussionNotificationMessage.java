// Stand-in for the RongCloud IM SDK's discussion notice (outside SDK, not served by any
// registry): keeps the notice's stored bytes.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class DiscussionNotificationMessage extends MessageContent {
    private final byte[] data;

    public DiscussionNotificationMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
