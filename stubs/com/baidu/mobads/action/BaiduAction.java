// Stand-in for Baidu's ad action SDK: no ad service is reached here; each call is logged under "SDK".
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class BaiduAction {
    private static void log(String msg) {
        Log.i("SDK", "BaiduAction." + msg);
    }

    public static void setPrintLog(boolean print) { log("setPrintLog " + print); }

    public static void init(Context context, long actionId, String secretKey) { log("init " + actionId + " " + secretKey); }

    public static void setActivateInterval(Context context, int days) { log("setActivateInterval " + days); }

    public static void setPrivacyStatus(int status) { log("setPrivacyStatus " + status); }

    public static void setOaid(String oaid) { log("setOaid " + oaid); }

    public static void logAction(String type) { log("logAction " + type); }

    public static void logAction(String type, JSONObject body) { log("logAction " + type + " " + body); }
}
