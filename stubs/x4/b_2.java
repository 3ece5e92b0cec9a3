// Stand-in for a library value handed to x4.a_2 listeners, whose served form is not reachable under
// this name.
package x4;

/** A value passed to listeners. */
public class b_2 {
}
