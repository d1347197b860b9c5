/*
 * Callback that SDKLogOut runs right after the Baidu logout call returns.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface ILogOutListener {
    void LogOutListener();
}
