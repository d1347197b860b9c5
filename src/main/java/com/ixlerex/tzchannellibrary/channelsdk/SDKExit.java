/*
 * Runs the Baidu game SDK's exit flow and calls the listener's exitListener once the SDK reports
 * the exit; a null lis throws at that point.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;

public class SDKExit {

    public static void sdkExit(Activity act, final IExitListener lis) {
        BDGameSDK.gameExit(act, new OnGameExitListener() {
            @Override
            public void onGameExit() {
                lis.exitListener();
            }
        });
    }
}
