package com.weldatra.sdk.host;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the sign-in and payment SDK, a service that is not rebuilt here. It logs each call
 * under the tag "KWSDKHost", signs in a guest with a generated account, and answers every payment
 * unpaid.
 */
public class KWSDKHost {
    private static final int LOGIN_SUCCESS = 33;
    private static final int PAY_FAILED = -1;
    private static final KWSDKHost INSTANCE = new KWSDKHost();

    private KWSDKCallBack callBack;
    private GPUserResult user;

    public static KWSDKHost getInstance() {
        return INSTANCE;
    }

    private static void log(String method, Object... args) {
        Log.i("KWSDKHost", method + Arrays.toString(args));
    }

    public void setParams(String channel, String channelName, String gameId, String gameName, String appKey,
            String appSecret) {
        log("setParams", channel, channelName, gameId, gameName, appKey, appSecret);
    }

    public void init(Activity activity, KWSDKCallBack callBack) {
        this.callBack = callBack;
        log("init", activity);
    }

    public void login() {
        user = new GPUserResult(String.valueOf(100000000 + new Random().nextInt(900000000)),
                UUID.randomUUID().toString());
        log("login", user.getAccountNo(), user.getToken());
        callBack.onLoginResult(LOGIN_SUCCESS, user);
    }

    public void logout() {
        log("logout", user == null ? null : user.getAccountNo());
        user = null;
        callBack.onSwitchAccount();
    }

    public void pay(OrderInfo order) {
        log("pay", order);
        callBack.onPayResult(PAY_FAILED);
    }

    public void uploadRole(String gameId, String zoneId, String zoneName, String roleName, String roleLevel,
            String roleCapability) {
        log("uploadRole", gameId, zoneId, zoneName, roleName, roleLevel, roleCapability);
    }

    public void onDestroy() {
        callBack = null;
        log("onDestroy");
    }
}
