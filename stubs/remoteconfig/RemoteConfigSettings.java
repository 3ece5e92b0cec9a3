// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder
// (Firebase Remote Config, firebase-config), which is not served.
package remoteconfig;

/** Built by filling a builder instance and copying it with the second constructor. */
public class RemoteConfigSettings {
    /** Firebase's default: twelve hours between fetches. */
    public long minimumFetchIntervalInSeconds = 43200L;

    public RemoteConfigSettings() {
    }

    public RemoteConfigSettings(RemoteConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
