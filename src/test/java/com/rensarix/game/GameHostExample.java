/*
 * Drives one whole session of MainAgent under Robolectric in call order: create and initialize,
 * sign in, report a created role and a level-up, place one order, sign out, then destroy.
 */
package com.rensarix.game;

import android.app.Activity;

import com.nirvana.android.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's part: run with `mvn -q test -Dtest=GameHostExample`; the log goes to standard output. */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Test
    public void playTheGame() {
        // Robolectric keeps log calls in memory; this also prints each one, which is how the run
        // is watched.
        ShadowLog.stream = System.out;
        ActivityManager.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        MainAgent agent = new MainAgent();
        agent.onCreate(null);
        agent.initialize();
        agent.login("");
        agent.reportCreateRole(MainAgentTest.ROLE);
        agent.reportLevelUp(MainAgentTest.ROLE);
        agent.pay(MainAgentTest.ORDER, "order-1001", "gems60", 6.5);
        agent.logout("");
        agent.onDestroy();
    }
}
