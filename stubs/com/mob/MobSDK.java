// Stand-in for MobSDK, the start-up call of the ShareSDK share service (outside SDK; sharing is not
// rebuilt here, see cn.sharesdk): starting it keeps nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
