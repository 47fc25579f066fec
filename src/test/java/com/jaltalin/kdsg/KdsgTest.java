/*
 * Launches kdsg under Robolectric and drives scpay through the PayManager stub, reading results
 * from the stub's and the game shadow's log tags and from toasts.
 */
package com.jaltalin.kdsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;
import com.sanqi.android.sdk.ui.PayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// kdsg and the SDK: start, SDK init, login, account switch and logout, pay.
@RunWith(RobolectricTestRunner.class)
public class KdsgTest {
    private kdsg activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(kdsg.class).setup().get();
        // PayManager is a static singleton that keeps its app key between tests, so exitSDK clears
        // it, and the static isSwitchAccount is reset, so each test starts signed out.
        PayManager.getInstance().exitSDK();
        scpay.isSwitchAccount = 0;
    }

    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void startSetsInstance() {
        assertSame(activity, kdsg.instance);
    }

    @Test
    public void loginBeforeAndAfterInit() {
        scpay.scPayLogin(0);
        // Before init the stub answers FAIL with an empty id and token, so the log reads
        // "EnterGame", two empty fields and -1, hence the three spaces.
        assertTrue(log("game").contains("EnterGame   " + PayManager.FAIL));
        scpay.initSDK();
        scpay.scPayLogin(0);
        // After init the id is the stub's fixed 10001, and the token is a UUID without dashes, 32
        // hex digits.
        assertTrue(log("game").matches("(?s).*EnterGame 10001 [0-9a-f]{32} " + PayManager.SUCCESS + ".*"));
        assertNull(ShadowToast.getLatestToast());

        PayManager.getInstance().init(activity, "", activity.mInitCallBackImp, true, 2);
        assertEquals("init failed: empty app key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountAndLogout() {
        scpay.initSDK();
        scpay.isSwitchAccount = 1;
        // The switch logs a logout and a new EnterGame but no scReturnMain, because kdsg.logout
        // skips it while the flag is 1, and afterwards the flag is back at 0.
        scpay.scPayLogin(1);
        assertTrue(log("PayManager").contains("logout"));
        assertTrue(log("game").contains("EnterGame 10001"));
        assertFalse(log("game").contains("scReturnMain"));
        assertEquals(0, scpay.isSwitchAccount);

        PayManager.getInstance().logout(activity);
        assertTrue(log("game").contains("scReturnMain"));
    }

    @Test
    public void payIsUnpaid() {
        scpay.initSDK();
        scpay.scOnPay("7", "role", "10", "server1", 3, 2, 5);
        // The order id joins the sixth, fifth and seventh arguments with underscores, then a
        // 32-hex-digit part and digits, and the extra field repeats it exactly, as \1 requires.
        assertTrue(log("PayManager").matches("(?s).*recharge server1 role (2_3_5_[0-9a-f]{32}[0-9]+) \\1.*"));
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
    }
}
