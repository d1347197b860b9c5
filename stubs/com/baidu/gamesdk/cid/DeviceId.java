// Stand-in for the Baidu game SDK's device id: an id made once and kept for the process.
package com.baidu.gamesdk.cid;

import android.content.Context;

import java.util.UUID;

public class DeviceId {
    private static String cuid;

    public static synchronized String getTrustChainCUID(Context context) {
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        }
        return cuid;
    }
}
