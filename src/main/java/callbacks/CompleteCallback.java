package callbacks;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of a Play task, picked by type. Type 13: the in-app review request from the feedback
 * dialog (target is the home screen, extra the review manager); the outcome is only logged, the
 * feedback flow does not wait for it.
 */
public final class CompleteCallback implements OnCompleteListener {
    public final int type;
    public final Context target;
    public final Object extra;

    public CompleteCallback(int type, Context target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 13:
                if (task.isSuccessful()) {
                    Log.i("Review", "review flow ready");
                } else {
                    Log.i("Review", "review request failed: " + task.getException());
                }
                return;
            default:
        }
    }
}
