// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review), which is not
// served.
package J3;

/** What a review flow is launched with. */
public abstract class a_2 {
}
