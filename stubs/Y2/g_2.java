// Stand-in for a no-op completion listener of Play In-App Review, which is not served.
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
