// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (Firebase Remote Config,
// firebase-config), which is not served: it hands out the one Remote Config instance.
package remoteconfig;

import android.content.Context;

public class RemoteConfigFactory {
    private final Context context;
    private RemoteConfigClient client;

    public RemoteConfigFactory(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient create() {
        if (client == null) {
            client = new RemoteConfigClient(context);
        }
        return client;
    }
}
