// Stand-in for the payment and sign-in SDK's login callback (the SDK is not to be had here).
package com.sanqi.android.sdk.ui;

public interface LoginCallBack {
    void callback(int code, String userId, String token);
}
