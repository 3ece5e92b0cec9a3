// Stand-in for the settings task of com.google.firebase.remoteconfig.FirebaseRemoteConfig
// .setConfigSettingsAsync (Firebase Remote Config, firebase-config), which is not served.
package fetch;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigSettings;

import java.util.concurrent.Callable;

/** Applies the settings to the client when run on its executor. Kind 1 is the only kind. */
public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfigClient client;
    public final RemoteConfigSettings settings;

    public FetchTask(int kind, RemoteConfigClient client, RemoteConfigSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
