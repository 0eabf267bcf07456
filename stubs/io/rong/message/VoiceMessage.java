// Stand-in for the RongCloud IM SDK's voice message (outside SDK, not served by any registry).
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private final Uri uri;
    private final int duration;

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = fromJson(data);
        uri = MediaMessageContent.uri(json.optString("uri", null));
        duration = json.optInt("duration");
    }

    /**
     * A recording on this device; duration in seconds.
     */
    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        return toJson("uri", MediaMessageContent.text(uri), "duration", duration);
    }
}
