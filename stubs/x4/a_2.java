// Stand-in for a library listener of x4.b_2 values, whose served form is not reachable under this name.
package x4;

/** Told of a value. */
public interface a_2 {
    void d(b_2 value);
}
