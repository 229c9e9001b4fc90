/*
 * Application class whose only behavior is KWApplication's inherited startup.
 */
package com.rensarix.game;

import com.weldatra.sdk.host.KWApplication;

public class GameApplication extends KWApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
