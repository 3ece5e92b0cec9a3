// Stand-in for the SettingsProvider interface of firebase-sessions, which is not served.
package listeners;

import duration.TimeSpan;

/** Session settings; null where a setting is not given. */
public interface ItemClickListener {
    Boolean getSessionsEnabled();

    Double getSessionsSamplingRate();

    TimeSpan getSessionRestartTimeout();
}
