package com.weldatra.sdk.host;

/** Stand-in for the SDK's callback: how the SDK answers the game's calls. */
public interface KWSDKCallBack {
    void onLoginResult(int code, GPUserResult result);

    void onCertifyResult(int code, String name, String idNumber, int age, String message);

    void onSwitchAccount();

    void onPayResult(int code);
}
