/*
 * Callbacks the game receives for login, exit, payment and goods delivery; MainActivity implements
 * them and registers itself before logging in.
 */
package com.ixlerex.tzchannellibrary.ixlerex.listener;

public interface ISDKListener {
    void LoginSuccess(String account, String sessionid, String cid);

    void LoginFail(String msg, int code);

    void exit();

    void PaySuccess(String orderInfo);

    void PayFail(String msg, int code);

    void PayCancel();

    void CallCarrierPay();

    void goodsLssue(String orderId, String goodsInfo, String extra);
}
