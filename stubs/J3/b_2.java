// Stand-in for the review info of Play In-App Review 2.0.1, which is served but keeps that class
// (review.zza) package-private and its fields private.
package J3;

import android.app.PendingIntent;

/** The review flow's confirmation intent (j) and whether no dialog is to be shown (k). */
public class b_2 extends a_2 {
    public final PendingIntent j;
    public final boolean k;

    public b_2(PendingIntent j, boolean k) {
        this.j = j;
        this.k = k;
    }
}
