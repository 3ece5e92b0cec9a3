// Stand-in for Play Core's requests to the Play Store's in-app update service
// (com.google.android.play:app-update). The store is not here: the bind step runs the request,
// and the request fails its task with install error -9 (ERROR_PLAY_STORE_NOT_FOUND).
package updates;

import com.google.android.gms.tasks.TaskCompletionSource;

import play.install.InstallException;
import playservice.ServiceBinder;

/** Request to the store's service: type 2 binds and then runs the request, type 0 is the request. */
public final class UpdateTask implements Runnable {
    public final int type;
    public final TaskCompletionSource source;
    public final Runnable request;

    /** The update info request for packageName. */
    public UpdateTask(UpdateService service, TaskCompletionSource source, String packageName,
                      TaskCompletionSource result) {
        this.type = 0;
        this.source = source;
        this.request = null;
    }

    /** Binds to the service, then runs request. */
    public UpdateTask(ServiceBinder binder, TaskCompletionSource source, TaskCompletionSource result,
                      Runnable request, int type) {
        this.type = type;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                request.run();
                return;
            default:
                source.trySetException(new InstallException(-9));
                return;
        }
    }
}
