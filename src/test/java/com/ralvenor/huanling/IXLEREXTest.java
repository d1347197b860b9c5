/*
 * Drives the channel SDK singleton through a real MainActivity under Robolectric. It checks
 * results through messages logged under "TZ" (listener callbacks) and "SDK" (BDGameSDK,
 * BaiduAction and AppLog calls), and through the static IXLEREX.data report. Each test starts from
 * a freshly logged-in activity with empty logs and an empty report. The static pay result code and
 * the default time zone are put back after each test.
 */
package com.ralvenor.huanling;

import static com.ralvenor.huanling.MainActivityTest.logs;
import static com.ralvenor.huanling.MainActivityTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.baidu.gamesdk.BDGameSDK;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class IXLEREXTest {
    private final IXLEREX sdk = IXLEREX.getInstance();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TimeZone zone;

    @Before
    public void launch() {
        // Saved so that reset can restore it, because roleReport and stampToDateUsesDefaultZone
        // change the JVM-wide default zone.
        zone = TimeZone.getDefault();
        // IXLEREX.data is static, so it is replaced before each test; payReportsOnlyWhenPaid needs
        // it empty before the first pay.
        IXLEREX.data = new JSONObject();
        // setup() runs create, start and resume, which log in; the logs are cleared afterwards so
        // the indexes below count only what each test does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLog.clear();
    }

    @After
    public void reset() {
        // payResultCode is static; putting back -30 (cancel) stops a test that set 0 or -1 from
        // changing the next test's payments.
        BDGameSDK.payResultCode = -30;
        TimeZone.setDefault(zone);
    }

    @Test
    public void logoutLogsInAgainWithFreshSession() {
        // Logout clears the token, so the login that follows must bring a different random one.
        String first = BDGameSDK.getLoginAccessToken();
        sdk.LogOut(activity);
        assertNotEquals(first, BDGameSDK.getLoginAccessToken());
        // session() is read after the new login, so it names the new uid and token; the test
        // expects that success line as the second TZ message.
        assertEquals(session(), logs("TZ").get(1));
    }

    @Test
    public void sdkEvents() {
        // Only result code 0 counts as an account switch, so -21 and 5 must leave the TZ log
        // empty.
        BDGameSDK.changeAccountListener.onResponse(-21, "", null);
        BDGameSDK.changeAccountListener.onResponse(5, "", null);
        assertTrue(logs("TZ").isEmpty());
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        assertEquals(session(), logs("TZ").get(0));

        String token = BDGameSDK.getLoginAccessToken();
        // A non-zero code keeps the session; 0 means it expired and must bring a new login with a
        // new token, reported as the third TZ message.
        BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
        assertEquals(token, BDGameSDK.getLoginAccessToken());
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertNotEquals(token, BDGameSDK.getLoginAccessToken());
        assertEquals(session(), logs("TZ").get(2));

        // -1 from the anti-addiction callback must make the SDK force its dialog closed.
        BDGameSDK.antiAddictionListener.onResponse(-1, "", 0L);
        assertTrue(logs("SDK").contains("BDGameSDK.forceCloseDialog"));
    }

    @Test
    public void pageStatisticsReachBothSdks() {
        // Pause and then resume must each reach BDGameSDK before AppLog; AppLog lines end with the
        // context's text, hence startsWith.
        controller.pause().resume();
        assertEquals("BDGameSDK.onPause", logs("SDK").get(0));
        assertTrue(logs("SDK").get(1).startsWith("AppLog.onPause"));
        assertEquals("BDGameSDK.onResume", logs("SDK").get(2));
        assertTrue(logs("SDK").get(3).startsWith("AppLog.onResume"));
    }

    @Test
    public void backKeyExits() {
        // Both down and up are sent because Activity calls onBackPressed only when a tracked Back
        // key is released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The test expects the SDK's exit callback, not Activity's own Back handling, to finish
        // the activity.
        assertEquals("exit", logs("TZ").get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payReportsOnlyWhenPaid() throws Exception {
        String order = "{\"cooperatorOrderSerial\":\"o1\",\"productName\":\"gems\",\"totalPriceCent\":600,\"uid\":\"r1\"}";
        // payResultCode is still -30 here, a cancel, so nothing may be reported and the game hears
        // only PayCancel.
        sdk.pay(activity, order);
        assertEquals(0, IXLEREX.data.length());
        assertFalse(logs("SDK").toString().contains("PURCHASE"));
        assertEquals("PayCancel", logs("TZ").get(0));

        // With 0 the order is paid: a type "4" report with name and price and a PURCHASE action
        // with 600 cents are logged, and PaySuccess echoes the raw order text as the third TZ
        // message.
        BDGameSDK.payResultCode = 0;
        sdk.pay(activity, order);
        assertEquals("4", IXLEREX.data.getString("type"));
        assertEquals("gems", IXLEREX.data.getString("goods_name"));
        assertEquals(600, IXLEREX.data.getLong("price"));
        assertTrue(logs("SDK").contains("BaiduAction.logAction PURCHASE {\"purchase_money\":600}"));
        assertEquals("PaySuccess " + order, logs("TZ").get(2));

        // Any other failure code reaches the game as PayFail with an empty message and code 1005,
        // the fourth TZ message.
        BDGameSDK.payResultCode = -1;
        sdk.pay(activity, order);
        assertEquals("PayFail  1005", logs("TZ").get(3));

        BDGameSDK.payResultCode = -30;
        // Text that is not JSON still goes to BDGameSDK.pay, as an order with null fields and 0
        // cents, instead of throwing.
        sdk.pay(activity, "not json");
        assertTrue(logs("SDK").contains("BDGameSDK.pay serial=null product=null cents=0 ext=null cpUid=null -> -30"));
    }

    @Test
    public void roleReport() throws Exception {
        // UTC fixes the formatted time: 1291778220 seconds is 14951 days plus 11820 seconds, which
        // is 2010-12-08 at 03:17:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // With is_reg 1 the report is type "3", the account is the current login uid, and a
        // REGISTER action is logged.
        sdk.reportUserData(activity, "{\"is_reg\":1,\"role_nick\":\"hero\",\"create_role_time\":\"1291778220\"}");
        assertEquals("3", IXLEREX.data.getString("type"));
        assertEquals("hero", IXLEREX.data.getString("game_role_name"));
        assertEquals("2010-12-08 03:17:00", IXLEREX.data.getString("create_time"));
        assertEquals(BDGameSDK.getLoginUid(), IXLEREX.data.getString("account_id"));
        assertTrue(logs("SDK").contains("BaiduAction.logAction REGISTER"));

        // Rounded down to whole seconds because create_time keeps no milliseconds: at 12:00:00.750
        // the parsed time is 12:00:00.000, which an unrounded lower bound would reject.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // For unparseable text the test expects a type "1" report that keeps the name "hero" from
        // the previous call and has the current time as create_time.
        sdk.reportUserData(activity, "not json");
        assertEquals("1", IXLEREX.data.getString("type"));
        assertEquals("hero", IXLEREX.data.getString("game_role_name"));
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(IXLEREX.data.getString("create_time")).getTime();
        assertTrue(at >= before && at <= System.currentTimeMillis());

        // is_reg 0 also gives type "1"; only is_reg 1 gave "3" above.
        sdk.reportUserData(activity, "{\"is_reg\":0,\"role_nick\":\"mage\"}");
        assertEquals("1", IXLEREX.data.getString("type"));
        assertEquals("mage", IXLEREX.data.getString("game_role_name"));
    }

    @Test
    public void goodsIssueReachesListener() {
        // Only goods info is passed, so order id and extra arrive empty, which gives the double
        // and trailing spaces.
        assertTrue(sdk.goodsLssue("gems x10"));
        assertEquals("goodsLssue  gems x10 ", logs("TZ").get(0));
    }

    @Test
    public void stampToDateUsesDefaultZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // The same instant as in roleReport, given in milliseconds; Asia/Shanghai is 8 hours ahead
        // of UTC, so 03:17 becomes 11:17.
        assertEquals("2010-12-08 11:17:00", IXLEREX.stampToDate("1291778220000"));
    }
}
