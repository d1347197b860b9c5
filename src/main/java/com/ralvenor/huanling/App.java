/*
 * Starts the channel SDK layer once, when the Application is created, before any activity runs.
 */
package com.ralvenor.huanling;

import android.app.Application;

import com.ixlerex.tzchannellibrary.main.IXLEREX;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        IXLEREX.getInstance().sdkInit(this);
    }
}
