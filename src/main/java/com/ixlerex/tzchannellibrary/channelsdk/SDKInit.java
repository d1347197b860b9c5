/*
 * Passes the Application to the Baidu game SDK's application setup, which returns nothing.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class SDKInit {

    public static void sdkInit(Application application) {
        BDGameSDK.initApplication(application);
    }
}
