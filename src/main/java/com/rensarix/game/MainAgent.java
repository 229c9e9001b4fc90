/*
 * Bridges the game's ChannelAgent channel interface to the KWSDKHost SDK. onCreate configures and
 * initializes the SDK on the UI thread and registers the callback that turns its login and
 * account-switch results into triggerLoginEvent and triggerLogoutEvent, so login, logout, pay and
 * the role reports depend on that initialization having run first. Each outgoing call is posted to
 * the UI thread of ActivityManager's current activity. pay and the role reports parse a JSON
 * string of role and zone fields into SDK arguments and drop the call if any field is absent.
 */
package com.rensarix.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.weldatra.sdk.host.GPUserResult;
import com.weldatra.sdk.host.KWSDKCallBack;
import com.weldatra.sdk.host.KWSDKHost;
import com.weldatra.sdk.host.OrderInfo;
import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.nirvana.channel.ConfigHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAgent extends ChannelAgent {
    /**
     * Only initialize writes this flag, and it only ever sets it to true. Being static, it keeps
     * its value across instances.
     */
    private static boolean isDebug = false;
    private boolean isLogout = false;
    private JSONObject loginData = null;

    private void logs(String str) {
        Log.i("sdk", str);
    }

    @Override
    public void initialize() {
        // Reads the channel_sdk_debug setting, but initialization is reported as successful
        // whatever its value.
        if (ConfigHelper.getConfig("channel_sdk_debug").equals("true")) {
            isDebug = true;
        }
        this.triggerInitializedEvent(true);
    }

    @Override
    public void login(final String data) {
        // The data argument is ignored, and the outcome arrives later through onLoginResult in the
        // callback registered in onCreate.
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KWSDKHost.getInstance().login();
            }
        });
    }

    @Override
    public void logout(final String data) {
        // triggerLogoutEvent is raised only from onSwitchAccount in the onCreate callback, not
        // from this method.
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KWSDKHost.getInstance().logout();
            }
        });
    }

    //支付
    @Override
    public void pay(final String json, final String extraData, final String productID, final double price) {
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("productID", "productID=====================" + productID);
                    // getString and getInt throw JSONException when a key is missing, so any
                    // absent field skips the SDK pay call, and the exception is only printed.
                    JSONObject object = new JSONObject(json);
                    String productDesc = object.getString("ProductDesc");
                    String ZoneID = object.getString("ZoneID");
                    String RoleLevel = object.getString("RoleLevel");
                    String RoleName = object.getString("RoleName");
                    String ZoneName = object.getString("ZoneName");
                    String productName = object.getString("ProductName");
                    String RoleID = object.getString("RoleID");
                    String VIP = object.getString("VIP");
                    String UserID = object.getString("UserID");
                    int ratio = object.getInt("Ratio");
                    // The cast drops any fraction before scaling by 100, so a price of 30.0 gives
                    // an amount of 3000.
                    int amount = (int) price;
                    amount = amount * 100;
                    OrderInfo order = new OrderInfo();
                    order.setProductName(productName);
                    order.setProductDesc(productDesc);
                    order.setAmount(amount); // 充值金额
                    order.setExtendInfo(extraData); // 额外信息
                    order.setServerName(ZoneName); //服务器名称
                    order.setRoleName(RoleName);//角色名称
                    order.setGameServerId(ZoneID); //服务器ID
                    // Only name, description, amount, extra data, zone name, role name and zone ID
                    // reach the order, and the onPayResult callback in onCreate takes no action.
                    KWSDKHost.getInstance().pay(order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void reportCreateRole(String userInfo) {
        // All three role reports pass the same type 1, so the SDK receives identical uploads for
        // create, login and level-up.
        submitExtraData(1, userInfo);
    }

    @Override
    public void reportLoginRole(String userInfo) {
        // 如果SDK 需要，你可以处理loginRole 事件
        submitExtraData(1, userInfo);
    }

    @Override
    public void reportLevelUp(String userInfo) {
        submitExtraData(1, userInfo);
    }


    /**
     * typeId appears only in the log line, and the upload itself is the same for every caller.
     */
    private void submitExtraData(final int typeId, final String data) {
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject object = new JSONObject(data);
                    String RoleID = object.getString("RoleID");
                    String RoleLevel = object.getString("RoleLevel");
                    String RoleName = object.getString("RoleName");
                    String ZoneID = object.getString("ZoneID");
                    String ZoneName = object.getString("ZoneName");
                    String VIP = object.getString("VIP");
                    String CreateTime = object.getString("CreateTime");
                    String UserID = object.getString("UserID");
                    String roleCapability = object.getString("roleCapability");
                    // Every key read above must be present, including CreateTime and
                    // roleCapability, or the upload is skipped with a printed stack trace.
                    KWSDKHost.getInstance().uploadRole("403",ZoneID,ZoneName,RoleName,
                            RoleLevel,roleCapability);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        // This runs on the calling thread right after posting, so it may log before the upload
        // executes.
        logs("type : " + typeId + " userInfo : " + data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Parameters must be set before init, and both calls run in that order inside one
        // UI-thread runnable.
        super.onCreate(bundle);
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run(){
                KWSDKHost.getInstance().setParams("0", "自然注册", "403", "仙域江湖", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET");
                // The callback passed here is the single path by which login and account-switch
                // results re-enter the channel layer.
                KWSDKHost.getInstance().init(ActivityManager.getActivity(), new KWSDKCallBack() {

                    @Override
                    public void onLoginResult(int resultCode, GPUserResult gpUserResult) {
                        // 33 表示登录成功
                        if (resultCode == 33) {
                            // Builds the login payload with uid taken from the account number and
                            // token from the SDK result. A JSONException leaves the login event
                            // unraised, and any other result code raises no event.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("uid", gpUserResult.getAccountNo());
                                object.put("token", gpUserResult.getToken());
                                Log.i("======login", object.toString());
                                triggerLoginEvent(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCertifyResult(int i, String s, String s1, int i2, String s2) {

                    }

                    @Override
                    public void onSwitchAccount() {
                        // An account switch reaches the game as a logout.
                        triggerLogoutEvent();
                    }

                    @Override
                    public void onPayResult(int i) {

                    }
                });
            }
        });
    }

    /**
     * This and the following lifecycle overrides through onRestart only forward to ChannelAgent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the SDK is released.
        super.onDestroy();

        KWSDKHost.getInstance().onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("super===========", "onWindowFocusChanged");
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void reserveCallback(String data) {
        // Forwards to the base class, then logs the raw data.
        super.reserveCallback(data);
        Log.i("==========", data);
    }
}
