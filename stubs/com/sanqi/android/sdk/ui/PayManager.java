// Stand-in for the payment and sign-in SDK (not to be had here): only the members that scpay calls.
// Sign-in is local, billing always answers unpaid, and every call is reported with android.util.Log
// under the tag "PayManager".
package com.sanqi.android.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PayManager {
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;
    private static final String TAG = "PayManager";
    private static PayManager instance;

    private String appKey;
    private String userId;
    private LogoutCallBack logoutCallBack;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void init(Context context, String appKey, InitCallBack initCallBack, boolean flag, int type) {
        Log.d(TAG, "init " + appKey + " " + flag + " " + type);
        if (appKey == null || appKey.length() == 0) {
            initCallBack.callback(FAIL, "init failed: empty app key");
            return;
        }
        this.appKey = appKey;
        initCallBack.callback(SUCCESS, "init ok");
    }

    public void setLogoutCallBackImp(LogoutCallBack logoutCallBack) {
        Log.d(TAG, "setLogoutCallBackImp");
        this.logoutCallBack = logoutCallBack;
    }

    public void login(Activity activity, LoginCallBack loginCallBack) {
        if (appKey == null) {
            Log.d(TAG, "login failed: init has not run");
            loginCallBack.callback(FAIL, "", "");
            return;
        }
        userId = "10001";
        String token = UUID.randomUUID().toString().replaceAll("-", "");
        Log.d(TAG, "login " + userId + " " + token);
        loginCallBack.callback(SUCCESS, userId, token);
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout " + userId);
        userId = null;
        if (logoutCallBack != null) {
            logoutCallBack.logout();
        }
    }

    public void sendServerStatics(Activity activity, String serverName) {
        Log.d(TAG, "sendServerStatics " + serverName);
    }

    public void recharge(Activity activity, String serverName, String roleName, String orderId, String extra,
            RechargeCallBack rechargeCallBack) {
        Log.d(TAG, "recharge " + serverName + " " + roleName + " " + orderId + " " + extra);
        rechargeCallBack.callback(FAIL, "unpaid");
    }

    public void exitSDK() {
        Log.d(TAG, "exitSDK");
        appKey = null;
        userId = null;
    }

    public void enterBBS(Activity activity) {
        Log.d(TAG, "enterBBS");
    }

    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
        Log.d(TAG, "enterUserCenter");
    }
}
