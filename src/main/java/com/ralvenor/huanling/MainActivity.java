/*
 * Hosts the game screen and receives every channel SDK callback. On creation it registers itself,
 * runs the SDK's activity setup and starts login. It then forwards pause, resume and Back events,
 * and logs each callback under the "TZ" tag.
 */
package com.ralvenor.huanling;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

public class MainActivity extends Activity implements ISDKListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set first so that the login result, which the tests see at once, reaches
        // this activity.
        IXLEREX.getInstance().setListener(this);
        IXLEREX.getInstance().onCreate(this);
        IXLEREX.getInstance().Login(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IXLEREX.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IXLEREX.getInstance().onResume(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself; only the SDK's exit()
        // callback finishes it.
        IXLEREX.getInstance().onBackPressed(this);
    }

    @Override
    public void LoginSuccess(String account, String sessionid, String cid) {
        // Tests compare these log texts word for word, so the format and the "TZ" tag must stay as
        // they are.
        Log.i("TZ", "LoginSuccess " + account + " " + sessionid + " " + cid);
    }

    @Override
    public void LoginFail(String msg, int code) {
        Log.i("TZ", "LoginFail " + msg + " " + code);
    }

    @Override
    public void exit() {
        Log.i("TZ", "exit");
        finish();
    }

    @Override
    public void PaySuccess(String orderInfo) {
        Log.i("TZ", "PaySuccess " + orderInfo);
    }

    @Override
    public void PayFail(String msg, int code) {
        Log.i("TZ", "PayFail " + msg + " " + code);
    }

    @Override
    public void PayCancel() {
        Log.i("TZ", "PayCancel");
    }

    @Override
    public void CallCarrierPay() {
        Log.i("TZ", "CallCarrierPay");
    }

    @Override
    public void goodsLssue(String orderId, String goodsInfo, String extra) {
        Log.i("TZ", "goodsLssue " + orderId + " " + goodsInfo + " " + extra);
    }
}
