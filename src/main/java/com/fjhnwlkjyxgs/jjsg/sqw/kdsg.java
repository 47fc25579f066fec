package com.fjhnwlkjyxgs.jjsg.sqw;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jaltalin.kdsg.scpay;
import com.sanqi.android.sdk.ui.InitCallBack;
import com.sanqi.android.sdk.ui.LoginCallBack;
import com.sanqi.android.sdk.ui.LogoutCallBack;
import com.sanqi.android.sdk.ui.PayManager;
import com.sanqi.android.sdk.ui.RechargeCallBack;

public class kdsg extends Activity implements LogoutCallBack {
    public static kdsg instance;

    static {
        System.loadLibrary("game");
    }

    // A failed init is shown with the SDK's message.
    public InitCallBack mInitCallBackImp = new InitCallBack() {
        @Override
        public void callback(int code, String msg) {
            if (code != PayManager.SUCCESS) {
                Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
            }
        }
    };

    // Every login answer goes to the game, which decides on the code.
    public LoginCallBack mLoginCallBackImp = new LoginCallBack() {
        @Override
        public void callback(int code, String userId, String token) {
            scpay.EnterGame(userId, token, code);
        }
    };

    // Paid or not, the SDK's answer is only shown.
    public RechargeCallBack mRechargeCallBackImp = new RechargeCallBack() {
        @Override
        public void callback(int code, String msg) {
            Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    // A logout made to switch accounts (isSwitchAccount set) leaves the game where it is.
    @Override
    public void logout() {
        if (scpay.isSwitchAccount == 0) {
            scpay.scReturnMain();
        }
    }
}
