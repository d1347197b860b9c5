/*
 * Acts as the entry point the game calls. sdkInit, run from the Application, initializes the ad
 * action SDK, loads the app id and key from config.txt, then calls SDKInit. Login, pay, LogOut and
 * onBackPressed delegate to the channelsdk classes and forward results to the ISDKListener given
 * to setListener. onCreate registers account-switch, session-invalid and anti-addiction callbacks,
 * and onPause and onResume forward to the SDK and AppLog. The static data object collects role
 * fields in reportUserData and is reused by SDKPay's payment report.
 */
package com.ixlerex.tzchannellibrary.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.cid.DeviceId;
import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.AppLog;
import com.ixlerex.tzchannellibrary.channelsdk.SDKExit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKInit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogOut;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogin;
import com.ixlerex.tzchannellibrary.channelsdk.SDKPay;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILoginListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;
import com.ixlerex.tzchannellibrary.util.AssetProperty;
import com.ixlerex.tzchannellibrary.util.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class IXLEREX {

    /**
     * Created on the first getInstance call and kept afterwards, so every caller shares one
     * listener and one set of config values.
     */
    private static IXLEREX instance;
    /**
     * Shared, mutable report payload. Keys stay until they are overwritten; SDKPay adds goods
     * fields and resets type, so the last writer decides what a later report contains.
     */
    public static JSONObject data = new JSONObject();

    public static IXLEREX getInstance() {
        if (instance == null) {
            instance = new IXLEREX();
        }
        return instance;
    }

    /**
     * Login checks this for null, but the other forwarding callbacks call it directly, so
     * setListener must run before onCreate, pay, onBackPressed or goodsLssue.
     */
    private ISDKListener listener;

    public void setListener(ISDKListener listener) {
        this.listener = listener;
    }

    public  void  sdkInit(Application application){
           /*初始化常规配置参数,在Application中进行初始化,
                      传入应用的ClientID和ClientSecrect。*/
        BaiduAction.setPrintLog(true);
        // BD_ACTIONID must parse as a long; otherwise init throws before config.txt is read, and
        // APP_ID stays null.
        BaiduAction.init(application, Long.parseLong(SystemUtil.getId(application,"BD_ACTIONID")),SystemUtil.getId(application,"BD_SECRETKEY"));
             /*设置保活、拉活的相关参数,在Application中进行初始化。*/
        BaiduAction.setActivateInterval(application, 30);
        BaiduAction.setPrivacyStatus(1);
        AssetProperty ap = new AssetProperty(application,"config.txt");
        // SDKInit runs only after both values are set, and SDKLogin reads them later through the
        // getters.
        APP_ID = ap.getConfig("APP_ID", "0");
        APP_KEY = ap.getConfig("APP_KEY", "");
        SDKInit.sdkInit(application);
    }

    private String APP_ID;
    private String APP_KEY;
    private String CP_ID;

    public String getAPP_ID() {
        return APP_ID;
    }

    public String getAPP_KEY() {
        return APP_KEY;
    }

    public String getCP_ID() {
        return CP_ID;
    }

    /**
     * Each call starts a fresh SDK init and login. Results are forwarded only when a listener is
     * set and are dropped otherwise.
     */
    public void Login(Activity activity){
        SDKLogin.sdkLogin(activity, new ILoginListener() {
            @Override
            public void LoginSuccess(String account, String sessionid, String cid) {
                if (listener != null){
                    listener.LoginSuccess(account,sessionid,cid);
                }
            }

            @Override
            public void LoginFail(String msg, int code) {
                if (listener != null) {
                    listener.LoginFail(msg, code);
                }
            }
        });
    }


    /**
     * The logout callback restarts the login flow on the same activity.
     */
    public void  LogOut(final Activity context){
        SDKLogOut.sdkLogout(context, new ILogOutListener() {
            @Override
            public void LogOutListener() {
                Login(context);
            }
        });
    }

    public void onCreate(final Activity activity) {
        //账号登录成功
        BDGameSDK.setSuspendWindowChangeAccountListener(activity,new IResponse<Void>(){

            @Override
            public void onResponse(int callbackCode, String message, Void extraData) {
                // Code -21 and unknown codes are ignored. Code 0 means the user switched account
                // from the floating window; the new uid and token are sent as a login success
                // after the same side steps SDKLogin takes.
                switch (callbackCode) {
                    case -21:
                        return;

                    case 0:
                        String loginUid = BDGameSDK.getLoginUid();//获取登陆UID
                        String accessToken = BDGameSDK.getLoginAccessToken();//获取AccessToken
                        BDGameSDK.queryLoginUserAuthenticateState (activity, null);//获取用户实名信息
                        BDGameSDK.showFloatView(activity);//显示悬浮球
                        //切换账号成功处理
                        listener.LoginSuccess(loginUid, accessToken,"");
                        return;


                    default:
                        return;

                }
            }

        });
        //返回非正常退出
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>(){
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Only code 0 triggers a new login; other codes leave the session untouched.
                if (resultCode == 0) {
                    Login(activity);
                }
            }
        });

        //在游戏初始化时设置防沉迷监听器，接收防沉迷相关回调
        BDGameSDK.setAntiAddictionListener(new IResponse<Long>() {
            @Override
            public void onResponse(int resultCode, String s, Long lCurrentTime) {
                // Every anti-addiction callback, whatever its code or time value, just closes the
                // SDK dialog so play continues.
                BDGameSDK.forceCloseDialog(activity);//关闭SDK界面，游戏继续
            }
        });


    }


    /**
     * These hooks do nothing; only onPause and onResume forward to the SDKs.
     */
    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {

    }

    public void onPause(Activity activity) {
        BDGameSDK.onPause(activity);
        AppLog.onPause(activity);
    }

    public void onResume(Activity activity) {
        BDGameSDK.onResume(activity);
        AppLog.onResume(activity); // 统计页面
    }

    public void onNewIntent(Intent intent) {

    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Back press opens the SDK exit flow, and the game's exit runs only when SDKExit invokes the
     * callback.
     */
    public void onBackPressed(Activity context) {

        SDKExit.sdkExit(context, new IExitListener() {
            @Override
            public void exitListener() {
                listener.exit();
            }
        });


    }

    /**
     * PayFail discards the order string and sends an empty message with code 1005. PayCancel and
     * CallCarrierPay send no arguments, while PaySuccess passes the order string back.
     */
    public void pay(Activity activity, String orderInfo) {
        SDKPay.pay(activity, orderInfo, new IPayListener() {
            @Override
            public void PaySuccess(String orderInfo) {
                listener.PaySuccess(orderInfo);
            }

            @Override
            public void PayFail(String orderInfo) {

                listener.PayFail("",1005);

            }

            @Override
            public void PayCancel(String orderInfo) {

                listener.PayCancel();

            }
            @Override
            public void CallCarrierPay(String carrierPayUrl) {

                listener.CallCarrierPay();

            }
        });
    }

    /**
     * Expects JSON with is_reg, server_name, server_id, role_nick, role_id, vip_level,
     * create_role_time in seconds, and level. is_reg 1 sends a type 3 report using the role
     * creation time. is_reg 0 sends a type 1 report with create_time replaced by now. Any other
     * value updates data without reporting.
     */
    public void reportUserData(Context context, String extraData) {
        int is_create = 0;
        try {
            // If extraData is not valid JSON, the exception is printed, is_create stays 0, and a
            // login report goes out with whatever data already held.
            JSONObject jsonObject = new JSONObject(extraData);
            is_create = jsonObject.optInt("is_reg");

            data.put("app_id",APP_ID);
            data.put("account_id",BDGameSDK.getLoginUid());
            data.put("game_region",jsonObject.optString("server_name"));
            data.put("game_region_id",jsonObject.optString("server_id"));
            data.put("game_role_name",jsonObject.optString("role_nick"));
            data.put("game_role_id",jsonObject.optString("role_id"));
            data.put("game_vip",jsonObject.optString("vip_level"));
            data.put("cuid", DeviceId.getTrustChainCUID(context));
            // Appending "000" turns seconds into milliseconds for stampToDate, so "1291778220"
            // becomes "1291778220000". A missing field gives "000", which parses as 0. A
            // non-numeric value throws NumberFormatException, which the JSONException handler does
            // not catch.
            data.put("create_time",stampToDate(jsonObject.optString("create_role_time")+"000"));
            data.put("channel", BDGameSDK.getChannel(context));
            data.put("game_role_level",jsonObject.optString("level"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (is_create == 1 ){
            try {
                Log.i("TZ","上报注册");
                data.put("type","3");
                BDGameSDK.dataReport(context,data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // REGISTER is logged even if the data report above threw.
            BaiduAction.logAction("REGISTER");

        } else if(is_create == 0){
            Log.i("TZ","上报登录");
            try {
                Date now=new Date();
                SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                data.put("create_time",df.format(now));
                data.put("type","1");
                BDGameSDK.dataReport(context,data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 发货
     *
     * @param goodsInfo 视具体接入方SDK情况确定
     */
    public boolean goodsLssue(String goodsInfo) {
        // Forwards goodsInfo with empty first and third arguments and returns true whatever the
        // listener does.
        listener.goodsLssue("",goodsInfo,"");
        return true;
    }

    public void goodMiss(String missInfo) {

    }

    /**
     * Parses s as epoch milliseconds and formats it in the device's default time zone.
     */
    public static String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //例如：cc_time=1291778220
        long lcc_time = Long.parseLong(s);
        Date date = new Date(lcc_time);
        return simpleDateFormat.format(date);
    }
}
