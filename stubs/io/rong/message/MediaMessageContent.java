// Stand-in for the RongCloud IM SDK's media message base (outside SDK, not served by any
// registry): a content with a file on this device and, once uploaded, its address.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    static Uri uri(String text) {
        return text == null || text.isEmpty() ? null : Uri.parse(text);
    }

    static String text(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
