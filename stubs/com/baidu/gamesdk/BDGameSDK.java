// Stand-in for the Baidu game SDK: no Baidu service is reached here. It logs each call under "SDK",
// keeps the login session, answers pay with payResultCode and keeps the listeners that the game
// registers, so that a test can fire them as the SDK would. Callbacks run at once on the caller's thread.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONObject;

import java.util.UUID;

public class BDGameSDK {
    public static String oaid = "";
    /** -30 is a cancelled payment: nothing is paid here. */
    public static int payResultCode = -30;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;
    public static IResponse<Long> antiAddictionListener;

    private static String uid;
    private static String token;

    private static void log(String msg) {
        Log.i("SDK", "BDGameSDK." + msg);
    }

    public static void initApplication(Application application) {
        log("initApplication " + application.getClass().getName());
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        log("init " + setting);
        boolean ok = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
        response.onResponse(ok ? 0 : -10, ok ? "init success" : "invalid app id or key", null);
    }

    public static void login(IResponse<Void> response) {
        uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
        token = UUID.randomUUID().toString();
        log("login uid=" + uid);
        response.onResponse(0, "login success", null);
    }

    public static void logout() {
        log("logout uid=" + uid);
        uid = null;
        token = null;
    }

    public static String getLoginUid() { return uid; }

    public static String getLoginAccessToken() { return token; }

    /**
     * The response is never called in this stub, unlike the Baidu SDK, which answers the query
     * through it.
     */
    public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
        log("queryLoginUserAuthenticateState");
    }

    public static void showFloatView(Activity activity) { log("showFloatView"); }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) { sessionInvalidListener = listener; }

    public static void setAntiAddictionListener(IResponse<Long> listener) { antiAddictionListener = listener; }

    public static void forceCloseDialog(Activity activity) { log("forceCloseDialog"); }

    public static void onPause(Activity activity) { log("onPause"); }

    public static void onResume(Activity activity) { log("onResume"); }

    public static void dataReport(Context context, JSONObject data) { log("dataReport " + data); }

    public static String getChannel(Context context) { return context.getPackageName(); }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        log("pay " + order + " -> " + payResultCode);
        response.onResponse(payResultCode, "pay result", order);
    }

    /**
     * Exit is confirmed at once here, while the Baidu SDK first shows its exit dialog, where the
     * player can stay.
     */
    public static void gameExit(Activity activity, OnGameExitListener listener) {
        log("gameExit");
        listener.onGameExit();
    }
}
