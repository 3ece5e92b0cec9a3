// Stand-in for the no-op completion listener that the review flow's task is given. Play In-App
// Review 2.0.1 is served but holds no such listener.
package Y2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Ignores the finished task. */
public class g_2 implements OnCompleteListener {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}
