// Stand-in for the xchat message direction (outside SDK, not served by any registry): TX for a
// message of this client that is not stored yet, RX for a message stored in the chat.
package com.github.webee.xchat.model.msg;

public enum ChatMsgType {
    TX, RX
}
