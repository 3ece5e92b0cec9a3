// Stand-in for the no-op completion listener that the review flow's task is given. Play In-App
// Review 2.0.1 is served but holds no such listener.
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Ignores the finished task. */
public class NoOpCompleteListener implements OnCompleteListener {
    public final int kind;

    public NoOpCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}
