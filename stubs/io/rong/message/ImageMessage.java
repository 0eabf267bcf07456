// Stand-in for the RongCloud IM SDK's image message (outside SDK, not served by any registry).
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = fromJson(data);
        thumUri = uri(json.optString("thumUri", null));
        setLocalPath(uri(json.optString("localUri", null)));
        setMediaUrl(uri(json.optString("remoteUri", null)));
        full = json.optBoolean("full");
    }

    /**
     * An image from this device; full sends it at its original size.
     */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean full) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = full;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        return toJson("thumUri", text(thumUri), "localUri", text(getLocalPath()), "remoteUri", text(getMediaUrl()),
                "full", full);
    }
}
