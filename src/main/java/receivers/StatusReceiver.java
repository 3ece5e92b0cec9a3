package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.activities.InstallStateListener;

import java.util.ArrayList;

import appupdate.UpdateListenerRegistry;

/**
 * Typed broadcast receiver; owner is cast by type. Type 3 receives the Play Store's install status
 * broadcast for an UpdateListenerRegistry: every registered listener hears the new status.
 */
public final class StatusReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int type;

    public StatusReceiver(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 3: {
                UpdateListenerRegistry registry = (UpdateListenerRegistry) owner;
                int installStatus = intent.getIntExtra("install.status", 0);
                ArrayList listeners;
                synchronized (registry) {
                    listeners = new ArrayList(registry.listeners);
                }
                for (Object listener : listeners) {
                    ((InstallStateListener) listener).onStateUpdate(installStatus);
                }
                return;
            }
            default:
                return;
        }
    }
}
