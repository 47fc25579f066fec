package com.jaltalin.kdsg;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: Robolectric launches kdsg, then the game's first calls (mvn -q test -Dtest=StartGame).
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(kdsg.class).setup();
        scpay.initSDK();
        scpay.scPayLogin(0);
    }
}
