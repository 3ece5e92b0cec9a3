package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of a Play task, picked by type. Type 18: the in-app review request; the failure is only
 * logged.
 */
public final class FailureCallback implements OnFailureListener {
    public final int type;

    public FailureCallback(int type) {
        this.type = type;
    }

    @Override
    public void onFailure(Exception e) {
        switch (type) {
            case 18:
                Log.i("Review", "review request failed: " + e.getMessage());
                return;
            default:
        }
    }
}
