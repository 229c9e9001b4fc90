package com.nirvana.channel;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the game framework's channel agent base. The framework forwards the activity's
 * lifecycle here; the events meant for the game are logged under the tag "ChannelAgent".
 */
public abstract class ChannelAgent {
    public abstract void initialize();

    public abstract void login(String data);

    public abstract void logout(String data);

    public abstract void pay(String json, String extraData, String productID, double amount);

    public abstract void reportCreateRole(String userInfo);

    public abstract void reportLoginRole(String userInfo);

    public abstract void reportLevelUp(String userInfo);

    public abstract void onExit();

    public void onCreate(Bundle bundle) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void reserveCallback(String data) {
    }

    public void triggerInitializedEvent(boolean success) {
        Log.i("ChannelAgent", "initialized " + success);
    }

    public void triggerLoginEvent(String data) {
        Log.i("ChannelAgent", "login " + data);
    }

    public void triggerLogoutEvent() {
        Log.i("ChannelAgent", "logout");
    }
}
