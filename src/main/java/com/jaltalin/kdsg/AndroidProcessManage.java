/*
 * Looks for known game-editing tools among the running processes and ends the game through
 * scpay.killProcess when one is found. init must run first, after kdsg.onCreate has set
 * kdsg.instance, because the check reads the ActivityManager that init stores.
 */
package com.jaltalin.kdsg;

import android.app.ActivityManager;
import android.content.Context;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;

import java.util.List;

public class AndroidProcessManage {
    // 外挂、修改器: package names of well-known game memory editors and cheat tools
    private static final String[] killAppNames = {
        "catch_.me_.if_.you_.can_",
        "com.cih.game_cih",
        "org.sbtools.gamehack",
        "cn.maocai.gamekiller",
        "com.huluxia.gametools",
    };
    private static ActivityManager activityManager;

    public static void init() {
        activityManager = (ActivityManager) kdsg.instance.getSystemService(Context.ACTIVITY_SERVICE);
    }

    // Ends the game when a listed tool is running; otherwise does nothing.
    public static void checkKillAppNameIsRunning() {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null when it has nothing to list, and the check then
        // passes.
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            for (String name : killAppNames) {
                // Names must match exactly, and calling equals on the list entry also copes with a
                // null processName.
                if (name.equals(process.processName)) {
                    scpay.killProcess();
                    return;
                }
            }
        }
    }
}
