/*
 * Reads one entry of the app's manifest meta-data and returns it as text, or null when the key is
 * absent or the package lookup fails.
 */
package com.ixlerex.tzchannellibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static String getId(Context context, String key) {
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            // Meta-data values can be numbers, so String.valueOf turns an integer 10 into "10".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
