// Stand-in for the RongCloud IM SDK's file transfer callback (outside SDK, not served by any
// registry).
package io.rong.imlib.filetransfer;

public interface RequestCallBack {
    void onError(int errCode);

    void onComplete(String path);

    void onProgress(int progress);

    void onCanceled(Object tag);
}
