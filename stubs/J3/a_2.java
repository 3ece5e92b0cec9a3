// Stand-in for ReviewInfo as the base of the stand-in J3.b_2. Play In-App Review 2.0.1 serves
// ReviewInfo, but its accessors are package-private abstract methods, so a class outside the
// library can't extend it.
package J3;

/** What a review flow is launched with. */
public abstract class a_2 {
}
