/*
 * Login result: session details on success, message and code on failure.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface ILoginListener {
    void LoginSuccess(String account, String sessionid, String cid);

    void LoginFail(String msg, int code);
}
