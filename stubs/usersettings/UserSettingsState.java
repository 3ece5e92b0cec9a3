// Stand-in for facebook-core's UserSettingsManager internals (initialisation and the auto-logging
// setting), which the served class keeps private.
package usersettings;

import com.facebook.UserSettingsManager;

/** The user settings (INSTANCE) and the auto-log-app-events setting. */
public class UserSettingsState {
    public static final UserSettingsState INSTANCE = new UserSettingsState();
    public static final UserSetting autoLogAppEventsEnabled = new UserSetting();

    /** Loads the settings once; the stand-in has nothing to load. */
    public void initializeIfNotInitialized() {
    }

    /** One boolean user setting. */
    public static class UserSetting {
        public boolean getValue() {
            return UserSettingsManager.getAutoLogAppEventsEnabled();
        }
    }
}
