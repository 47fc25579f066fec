// Stand-in for the payment and sign-in SDK's recharge callback (the SDK is not to be had here).
package com.sanqi.android.sdk.ui;

public interface RechargeCallBack {
    void callback(int code, String msg);
}
