// Stand-in for the review manager of Play In-App Review 2.0.1, which is served as review.zzd but
// keeps its handler private.
package review;

import android.os.Handler;
import android.os.Looper;

/** The review manager; handler is what its result receivers run on. */
public class ReviewManagerImpl {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
