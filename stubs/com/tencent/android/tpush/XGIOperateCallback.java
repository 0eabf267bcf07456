// Stand-in for the Tencent XG push SDK's operation callback (outside SDK, a push service that is
// not rebuilt here).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
