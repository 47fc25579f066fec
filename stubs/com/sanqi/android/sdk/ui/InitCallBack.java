// Stand-in for the payment and sign-in SDK's init callback (the SDK is not to be had here).
package com.sanqi.android.sdk.ui;

public interface InitCallBack {
    void callback(int code, String msg);
}
