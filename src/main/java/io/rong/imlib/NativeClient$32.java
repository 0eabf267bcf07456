/*
 * Supplies the native layer with searchable text for stored content. The bytes are parsed into
 * message content by object name, and an unknown type gives an empty string.
 */
package io.rong.imlib;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;

class NativeClient$32 implements NativeObject.GetSearchableWordListener {
    final NativeClient nativeClient;

    NativeClient$32(NativeClient nativeClient) {
        this.nativeClient = nativeClient;
    }

    public byte[] getSearchableWord(String objectName, byte[] content) {
        MessageContent messageContent = this.nativeClient.newMessageContent(objectName, content);
        String result = "";
        if (!(messageContent instanceof UnknownMessage)) {
            result = NativeClient.client.getSearchableWord(messageContent);
        }

        // getBytes here uses the platform default charset, and an empty result becomes a
        // zero-length array.
        return result.getBytes();
    }
}
