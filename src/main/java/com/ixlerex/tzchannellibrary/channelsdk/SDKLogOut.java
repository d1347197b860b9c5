/*
 * Logs out of the Baidu game SDK, then calls the listener at once; act is unused.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;

public class SDKLogOut {

    public static void sdkLogout(Activity act, ILogOutListener lis) {
        BDGameSDK.logout();
        lis.LogOutListener();
    }
}
