/*
 * Checks MainAgent only through logged text: setUp gives each test a fresh activity and agent, the
 * test calls agent methods, and logs compares the messages under the "ChannelAgent" tag (events
 * for the game) and the "KWSDKHost" tag (calls into the SDK) with what is expected. Robolectric
 * resets ShadowLog between tests, so each test sees only its own messages, starting with those
 * that onCreate logged. ROLE and ORDER also feed GameHostExample.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nirvana.android.ActivityManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
    /**
     * Every value is a string; the upload line carries only ZoneID, ZoneName, RoleName, RoleLevel
     * and roleCapability, yet CreateTime is still required.
     */
    static final String ROLE = "{\"RoleID\":\"r1\",\"RoleLevel\":\"12\",\"RoleName\":\"Hero\",\"ZoneID\":\"7\","
            + "\"ZoneName\":\"S7\",\"VIP\":\"1\",\"CreateTime\":\"1700000000\",\"UserID\":\"u1\","
            + "\"roleCapability\":\"900\"}";
    /**
     * Ratio is the only number; pay sends nothing if it is not an integer or if ZoneName is
     * missing.
     */
    static final String ORDER = "{\"ProductDesc\":\"60 gems\",\"ZoneID\":\"7\",\"RoleLevel\":\"12\","
            + "\"RoleName\":\"Hero\",\"ZoneName\":\"S7\",\"ProductName\":\"Gems\",\"RoleID\":\"r1\",\"VIP\":\"1\","
            + "\"UserID\":\"u1\",\"Ratio\":10}";

    private MainAgent agent;

    @Before
    public void setUp() {
        ActivityManager.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        agent = new MainAgent();
        agent.onCreate(null);
    }

    /**
     * Keeps log order; an empty prefix keeps every message under the tag.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Test
    public void androidStartsGameApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
    }

    @Test
    public void onCreateSetsParamsBeforeInit() {
        List<String> sdk = logs("KWSDKHost", "");
        // Only the first three setParams values are pinned; 403 also opens every uploadRole line.
        assertTrue(sdk.get(0).startsWith("setParams[0, 自然注册, 403, "));
        assertTrue(sdk.get(1).startsWith("init["));
    }

    @Test
    public void initializeFiresTrueWhateverTheDebugConfig() {
        agent.initialize();
        System.setProperty("channel_sdk_debug", "true");
        try {
            agent.initialize();
        } finally {
            // System properties are JVM-wide, so clearing here keeps later tests unaffected.
            System.clearProperty("channel_sdk_debug");
        }
        assertEquals(List.of("initialized true", "initialized true"), logs("ChannelAgent", "initialized"));
    }

    @Test
    public void loginSendsTheSdkAccountAndToken() throws Exception {
        agent.login("");
        List<String> events = logs("ChannelAgent", "login ");
        assertEquals(1, events.size());
        // The SDK's account and token are random per run, so the expectation is built from the
        // login event's uid and token.
        JSONObject user = new JSONObject(events.get(0).substring("login ".length()));
        assertEquals(List.of("login[" + user.getString("uid") + ", " + user.getString("token") + "]"),
                logs("KWSDKHost", "login"));
    }

    @Test
    public void logoutFiresTheLogoutEvent() {
        agent.login("");
        agent.logout("");
        assertEquals(List.of("logout"), logs("ChannelAgent", "logout"));
    }

    @Test
    public void paySendsTheOrderInCents() {
        // The extra data goes through verbatim, and the product id p1 appears nowhere in the
        // order.
        agent.pay(ORDER, "extra|1", "p1", 6.5);
        assertEquals(List.of("pay[OrderInfo{productName=Gems, productDesc=60 gems, amount=600, extendInfo=extra|1,"
                + " serverName=S7, roleName=Hero, gameServerId=7}]"), logs("KWSDKHost", "pay"));
    }

    @Test
    public void payWithAMissingKeyOrANonIntegerRatioSendsNothing() throws Exception {
        agent.pay(new JSONObject(ORDER).put("Ratio", "ten").toString(), "", "p1", 6);
        JSONObject noZone = new JSONObject(ORDER);
        noZone.remove("ZoneName");
        agent.pay(noZone.toString(), "", "p1", 6);
        assertEquals(List.of(), logs("KWSDKHost", "pay"));
    }

    @Test
    public void eachRoleReportUploadsTheRole() {
        agent.reportCreateRole(ROLE);
        agent.reportLoginRole(ROLE);
        agent.reportLevelUp(ROLE);
        // Create, login and level-up reports give the same line for the same role.
        String upload = "uploadRole[403, 7, S7, Hero, 12, 900]";
        assertEquals(List.of(upload, upload, upload), logs("KWSDKHost", "uploadRole"));
    }

    @Test
    public void aRoleWithoutCreateTimeUploadsNothing() throws Exception {
        JSONObject role = new JSONObject(ROLE);
        role.remove("CreateTime");
        // CreateTime is not in the upload line, yet without it nothing is uploaded.
        agent.reportLevelUp(role.toString());
        assertEquals(List.of(), logs("KWSDKHost", "uploadRole"));
    }

    @Test
    public void onDestroyReleasesTheSdk() {
        agent.onDestroy();
        assertEquals(List.of("onDestroy[]"), logs("KWSDKHost", "onDestroy"));
    }
}
