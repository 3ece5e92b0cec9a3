package appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellalia.cutebabypic.babystickers.activities.InstallStateListener;

import updates.UpdateService;

/** Removes install status listeners from the listener registry. */
public final class UpdateListenerUnregistrar {
  public final Context context;
  public final UpdateService manager;
  public final UpdateListenerRegistry registry;

  public UpdateListenerUnregistrar(
      UpdateService manager, UpdateListenerRegistry registry, Context context) {
    new Handler(Looper.getMainLooper());
    this.manager = manager;
    this.registry = registry;
    this.context = context;
  }

  /**
   * Removes the listener from the registry and updates the receiver registration.
   *
   * @param listener the listener to remove; must not be null.
   */
  public final synchronized void unregisterListener(final InstallStateListener listener) {
    // Locks this object first and then the registry. Code taking these locks in the reverse order
    // could deadlock.
    UpdateListenerRegistry registry = this.registry;
    synchronized (registry) {
      registry.logger.log("unregisterListener");
      // The call is logged before the null check, so a null listener still appears in the log
      // before the exception.
      if (listener == null) {

        throw new NullPointerException("Unregistered Play Core listener should not be null.");

      }

      // Removing the last listener makes the next step unregister the receiver.
      registry.listeners.remove(listener);
      registry.updateReceiverRegistration();
    }
  }
}
