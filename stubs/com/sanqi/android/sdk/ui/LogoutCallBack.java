// Stand-in for the payment and sign-in SDK's logout callback (the SDK is not to be had here).
package com.sanqi.android.sdk.ui;

public interface LogoutCallBack {
    void logout();
}
