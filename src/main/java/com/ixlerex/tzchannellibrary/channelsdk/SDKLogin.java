/*
 * Initializes the channel game SDK with the app id and key that IXLEREX.sdkInit loaded, and opens
 * the login window only after initialization succeeds. Results go back through ILoginListener.
 * Success passes the login uid and access token. A failure or a cancel at either step passes code
 * 1004.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.mobads.action.BaiduAction;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILoginListener;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

public class SDKLogin {

    /**
     * Both SDK calls answer asynchronously, so this method returns before any listener method
     * runs. Each response path ends in a single listener call.
     */
    public static void sdkLogin(final Activity act, final ILoginListener lis){
        BDGameSDKSetting setting = new BDGameSDKSetting();//引入参数类
        // APP_ID is null until IXLEREX.sdkInit runs and must be numeric, otherwise parseInt throws;
        // sdkInit falls back to "0" when config.txt lacks it.
        setting.setAppID(Integer.parseInt(IXLEREX.getInstance().getAPP_ID()));
        setting.setAppKey(IXLEREX.getInstance().getAPP_KEY());//引入参数值
        // Online mode, release domain and portrait orientation are fixed here and do not come from
        // config.txt.
        setting.setMode(BDGameSDKSetting.SDKMode.ONLINE);
        setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        BDGameSDK.init( act, setting, new IResponse<Void>(){//初始化

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Any nonzero init code counts as a failure. In that case login is never
                // attempted, and the SDK's description is forwarded.
                if (resultCode != 0) {
                    //初始化失败处理
                    Log.i("TZ","初始化失败");
                    lis.LoginFail(resultDesc,1004);
                    return;
                }else {
                    //初始化成功,拉起登录窗
                    Log.i("TZ","初始化成功");
                    BDGameSDK.login(new IResponse<Void>(){//登录
                        @Override
                        public void onResponse(int resultCode, String resultDesc, Void extraData) {
                            switch (resultCode) {
                                // Cancel sends an empty message with the same 1004 code as a real
                                // failure, so callers cannot tell the two apart by code.
                                case -20://登录取消
                                    lis.LoginFail("",1004);
                                    return;

                                case 0://登录成功
                                    // Before success is reported, the device oaid is passed to
                                    // BaiduAction, real-name state is queried with no callback,
                                    // and the floating ball is shown. The third LoginSuccess
                                    // argument is always empty.
                                    BaiduAction.setOaid(BDGameSDK.oaid);
                                    String loginUid = BDGameSDK.getLoginUid();//获取登陆UID
                                    String accessToken = BDGameSDK.getLoginAccessToken();//获取AccessToken
                                    BDGameSDK.queryLoginUserAuthenticateState (act, null);//获取用户实名信息
                                    BDGameSDK.showFloatView(act);//显示悬浮球
                                    //登录成功处理
                                    lis.LoginSuccess(loginUid,accessToken,"");
                                    return;

                                default://登录失败
                                    lis.LoginFail(resultDesc,1004);
                                    return;
                            }
                        }
                    });
                }
            }

        });
    }


}
