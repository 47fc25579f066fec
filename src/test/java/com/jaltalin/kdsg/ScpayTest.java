/*
 * Checks scpay's answers under Robolectric: fixed values and texts, the cheat-tool check, the wake
 * lock, the exit dialogs, user-center actions and ending the process, with ShadowGame answering
 * for the native side.
 */
package com.jaltalin.kdsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;

import game.ShadowGame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// What scpay answers with its helpers scCmwap and AndroidProcessManage, and what it holds on its own.
@RunWith(RobolectricTestRunner.class)
public class ScpayTest {
    private kdsg activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(kdsg.class).setup().get();
    }

    @Test
    public void isLogin() {
        // scIsLogin gives four space-separated numbers, which read 0 0 0 1 right after launch.
        assertEquals("0 0 0 1", scpay.scIsLogin());
    }

    @Test
    public void versionCheckEndsGameOnlyForCheatTools() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        RunningAppProcessInfo phone = new RunningAppProcessInfo("com.android.phone", 2, null);
        shadowOf(manager).setProcesses(Arrays.asList(phone));
        // IsNeedUpdateVersion answers 0 either way, and with only the phone process listed nothing
        // is ended.
        assertEquals(0, scpay.IsNeedUpdateVersion());
        assertFalse(activity.isFinishing());

        // Adding a process whose name exactly matches a listed tool makes the same call kill this
        // app's process.
        shadowOf(manager).setProcesses(Arrays.asList(phone, new RunningAppProcessInfo("com.cih.game_cih", 3, null)));
        assertEquals(0, scpay.IsNeedUpdateVersion());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void enterGame() {
        scpay.isSwitchAccount = 1;
        // Entering the game clears the account-switch flag and reports the server name to the SDK.
        scpay.scEnterGame("7", "role", "10", "server1", 3, 2, 5);
        assertEquals(0, scpay.isSwitchAccount);
        assertTrue(KdsgTest.log("PayManager").contains("sendServerStatics server1"));
    }

    @Test
    public void priceList() {
        // The last index holds 1000, and one past the end gives 10 rather than an exception.
        assertEquals(1000, scpay.getMoneyByIndex(scpay.getMoneyAmount() - 1));
        assertEquals(10, scpay.getMoneyByIndex(scpay.getMoneyAmount()));
    }

    private AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs work that the click posted, such as dismissing the dialog,
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitPrompt() {
        // With offlinePrompt 0 the plain "Are you sure you want to quit?" dialog shows, and its
        // negative button closes it.
        ShadowGame.offlinePrompt = 0;
        scpay.offlinePramptDialog();
        assertEquals("确定退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());

        ShadowGame.offlinePrompt = 1;
        // With 1, a placeholder dialog ("Counting...") shows first, and setOfflinePromptMSG closes
        // it and opens one with the given message under the title "You can still complete:".
        scpay.offlinePramptDialog();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在统计中。。。", shadowOf(first).getMessage());
        scpay.setOfflinePromptMSG("还有任务");
        assertFalse(first.isShowing());
        assertEquals("还有任务", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("您还可以完成：", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Holding a wake lock first shows that confirming the exit releases it, then finishes
        // kdsg, calls exitSDK and kills the process.
        scpay.setScreenUnlock(1);
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(activity.isFinishing());
        assertTrue(KdsgTest.log("PayManager").contains("exitSDK"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void keepScreenOn() {
        scpay.setScreenUnlock(1);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // A second request reuses the held lock instead of making a new one, and 0 releases it.
        scpay.setScreenUnlock(1);
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertTrue(lock.isHeld());
        scpay.setScreenUnlock(0);
        assertFalse(lock.isHeld());
    }

    @Test
    public void sdkConfigAndMenuTexts() {
        assertEquals(0, scpay.getSDKConfig(1));
        assertEquals(0, scpay.getSDKConfig(3));
        // Keys 1 and 3 give 0 and key 2 gives -1, while menu slot 1 reads "switch account", 4
        // names the forum and 5 is a single space.
        assertEquals(-1, scpay.getSDKConfig(2));
        assertEquals("切换账号", scpay.getUserCenterMenuMSG(1));
        assertEquals("BBS论坛", scpay.getUserCenterMenuMSG(4));
        assertEquals(" ", scpay.getUserCenterMenuMSG(5));
    }

    @Test
    public void userCenter() {
        scpay.scClickUserCenter(4);
        scpay.scClickUserCenter(3);
        scpay.scClickUserCenter(1);
        // Items 4, 3 and 1 show no toast, and the SDK log has enterBBS before enterUserCenter,
        // while item 7 shows a "not developed yet" toast.
        assertTrue(KdsgTest.log("PayManager").matches("(?s).*enterBBS.*enterUserCenter.*"));
        assertNull(ShadowToast.getLatestToast());
        scpay.scClickUserCenter(7);
        assertEquals("功能暂未开发，尽请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kill() {
        // killProcess both finishes kdsg and kills this app's own process.
        scpay.killProcess();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
