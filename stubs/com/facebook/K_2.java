// Stand-in for facebook-core's UserSettingsManager internals (initialisation and the auto-logging
// setting), which the served class keeps private.
package com.facebook;

/** The user settings (a) and the auto-log-app-events setting (g). */
public class K_2 {
    public static final K_2 a = new K_2();
    public static final Setting g = new Setting();

    /** Loads the settings once; the stand-in has nothing to load. */
    public void d() {
    }

    /** One boolean user setting. */
    public static class Setting {
        public boolean a() {
            return UserSettingsManager.getAutoLogAppEventsEnabled();
        }
    }
}
