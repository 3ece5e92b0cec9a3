// Stand-in for Play Core's connection to the Play Store's in-app update service
// (com.google.android.play:app-update). The Play Store is not here, so there is never a bound
// service: every request fails with install error -9 (ERROR_PLAY_STORE_NOT_FOUND), as on a device
// without the store.
package updates;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import play.install.InstallException;
import playcore.PlayCoreLogger;
import playservice.ServiceBinder;

/** The update service of the Play Store, never bound here. */
public final class UpdateService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("AppUpdateService");
    /** The binding to the store's service; null because no store is installed. */
    public final ServiceBinder binder = null;

    /** The store's service would be reached through context; without the store nothing is bound. */
    public UpdateService(Context context) {
    }

    /** Asks the store to install a downloaded update; without the store it fails with -9. */
    public Task completeUpdate(String packageName) {
        LOGGER.info("completeUpdate(%s)", packageName);
        return Tasks.forException(new InstallException(-9));
    }
}
