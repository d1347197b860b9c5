// Stand-in for ByteDance's AppLog: no statistics service is reached here; each call is logged under "SDK".
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void onPause(Context context) { Log.i("SDK", "AppLog.onPause " + context); }

    public static void onResume(Context context) { Log.i("SDK", "AppLog.onResume " + context); }
}
