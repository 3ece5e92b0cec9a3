// Stand-in for the review manager of Play In-App Review 2.0.1, which is served as review.zzd but
// keeps its handler private.
package m1;

import android.os.Handler;
import android.os.Looper;

/** The review manager; l is the handler its result receivers run on. */
public class d_2 {
    public final Handler l = new Handler(Looper.getMainLooper());
}
