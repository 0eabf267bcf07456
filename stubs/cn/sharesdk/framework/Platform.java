// Stand-in for ShareSDK's platform (outside SDK; sharing and third-party sign-in are not rebuilt
// here): every share is answered, on the main thread, as cancelled.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public void setShareType(int type) {
            values.put("shareType", type);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        // With no listener set, this stub drops the share entirely, while ShareSDK still carries
        // out the share and simply reports to no one.
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onCancel(Platform.this, ACTION_SHARE);
            }
        });
    }
}
