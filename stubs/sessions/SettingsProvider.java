// Stand-in for the SettingsProvider interface of firebase-sessions, which is not served.
package sessions;

import duration.TimeSpan;

/** Session settings; null where a setting is not given. */
public interface SettingsProvider {
    Boolean getSessionsEnabled();

    Double getSessionsSamplingRate();

    TimeSpan getSessionRestartTimeout();
}
