// Stand-in for the RongCloud IM SDK's content of a kind this client does not know (outside SDK,
// not served by any registry): keeps the stored bytes as they are.
package io.rong.imlib.model;

public class UnknownMessage extends MessageContent {
    private final byte[] data;

    public UnknownMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
