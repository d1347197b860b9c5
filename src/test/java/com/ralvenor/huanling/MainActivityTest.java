/*
 * Checks app start-up and the first login under Robolectric, and holds the log and session helpers
 * that IXLEREXTest imports. The start-up test sees what App.onCreate logged, because nothing
 * clears the logs first.
 */
package com.ralvenor.huanling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the messages logged under one tag, oldest first, so callers can assert by index.
     */
    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Builds the expected login line for the current session, so call it after the login under
     * test; the trailing space stands for an empty cid.
     */
    static String session() {
        return "LoginSuccess " + BDGameSDK.getLoginUid() + " " + BDGameSDK.getLoginAccessToken() + " ";
    }

    @Test
    public void startInitsSdksFromManifestAndConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("7056", IXLEREX.getInstance().getAPP_ID());
        assertEquals("local-app-key", IXLEREX.getInstance().getAPP_KEY());
        List<String> sdk = logs("SDK");
        // Init must pass the action id and secret key to BaiduAction, and pass the App instance to
        // BDGameSDK.
        assertTrue(sdk.contains("BaiduAction.init 10086 local-secret-key"));
        assertTrue(sdk.contains("BDGameSDK.initApplication com.ralvenor.huanling.App"));
    }

    @Test
    public void launchLogsIn() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The login during setup is the second TZ message.
        assertEquals(session(), logs("TZ").get(1));

        // APP_KEY is emptied by reflection and put back in finally, so the shared instance keeps a
        // valid key for later tests even if Login throws.
        Field key = IXLEREX.class.getDeclaredField("APP_KEY");
        key.setAccessible(true);
        Object given = key.get(IXLEREX.getInstance());
        key.set(IXLEREX.getInstance(), "");
        try {
            IXLEREX.getInstance().Login(activity);
        } finally {
            key.set(IXLEREX.getInstance(), given);
        }
        // With an empty key BDGameSDK.init answers -10 and "invalid app id or key"; the game must
        // get that text with code 1004 as the fourth TZ message.
        assertEquals("LoginFail invalid app id or key 1004", logs("TZ").get(3));
    }
}
