// Stand-in for the Tencent XG push SDK's activity (outside SDK, a push service that is not
// rebuilt here): the push service opens it for a notification; here it only closes.
package com.tencent.android.tpush;

import android.app.Activity;
import android.os.Bundle;

public class XGPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
