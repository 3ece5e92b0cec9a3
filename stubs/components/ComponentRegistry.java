// Stand-in for com.google.firebase.FirebaseApp's component lookup (firebase-common), holding the
// component of Firebase Remote Config (firebase-config), which is not served.
package components;

import android.content.Context;

import remoteconfig.RemoteConfigFactory;

/** The default app's components; the only one is Remote Config's RemoteConfigFactory. */
public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private final RemoteConfigFactory remoteConfigFactory;

    private ComponentRegistry(Context context) {
        this.remoteConfigFactory = new RemoteConfigFactory(context);
    }

    /** Firebase starts with the application; the stand-in takes the running application instead. */
    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new ComponentRegistry(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        return instance;
    }

    /** Returns the component of that type, or null for any other type. */
    public <T> T get(Class<T> type) {
        return type.isInstance(remoteConfigFactory) ? type.cast(remoteConfigFactory) : null;
    }
}
