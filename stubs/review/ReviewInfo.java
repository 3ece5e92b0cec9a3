// Stand-in for the review info of Play In-App Review 2.0.1, which is served but keeps that class
// (review.zza) package-private and its fields private; the served ReviewInfo's accessors are
// package-private abstract methods, so a class outside the library can't extend it.
package review;

import android.app.PendingIntent;

/** What a review flow is launched with: its confirmation intent and whether to skip the dialog. */
public class ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
