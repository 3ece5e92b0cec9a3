/*
 * Ties a broadcast receiver's lifetime to the listener set. Callers change listeners and then call
 * updateReceiverRegistration, which registers a StatusReceiver for the install status action when
 * the first listener appears and unregisters it once the set is empty. UpdateListenerUnregistrar
 * does this while synchronized on the registry.
 */
package appupdate;

import compat.ReceiverCompat;
import receivers.StatusReceiver;

import playcore.PlayCoreLogger;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

/** Keeps the install status listeners and registers a receiver while any are present. */
public final class UpdateListenerRegistry {
  public final Context context;
  public final IntentFilter intentFilter;
  public StatusReceiver receiver;
  public final HashSet listeners = new HashSet<>();
  public final PlayCoreLogger logger;

  public UpdateListenerRegistry(Context context) {
    PlayCoreLogger logger = new PlayCoreLogger( "AppUpdateListenerRegistry");
    IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
    this.receiver = null;
    this.logger = logger;
    this.intentFilter = intentFilter;
    Context applicationContext = context.getApplicationContext();
    // The receiver is registered and unregistered on this one stored context, so both calls act on
    // the same context.
    this.context = applicationContext != null ? applicationContext : context;
  }

  /**
   * Calling it again with unchanged listeners neither registers a second receiver nor unregisters
   * twice, because receiver is checked against null in both directions.
   */
  public final void updateReceiverRegistration() {
    if (!this.listeners.isEmpty() && this.receiver == null) {
      StatusReceiver newReceiver = new StatusReceiver(this, 3);
      this.receiver = newReceiver;
      if (Build.VERSION.SDK_INT >= 33) {
        ReceiverCompat.registerReceiver(this.context, newReceiver, this.intentFilter);
      } else {
        this.context.registerReceiver(newReceiver, this.intentFilter);
      }
    }
    if (this.listeners.isEmpty() && this.receiver != null) {
      this.context.unregisterReceiver(this.receiver);
      this.receiver = null;
    }
  }
}
