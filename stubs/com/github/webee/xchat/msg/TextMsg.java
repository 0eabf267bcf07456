// Stand-in for the xchat plain text message (outside SDK, not served by any registry): a text
// that a pending message is sent as.
package com.github.webee.xchat.msg;

public class TextMsg {
    public String text;
}
