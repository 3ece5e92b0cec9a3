// Stand-in for a library's file-task value, whose served form is not reachable under this name.
package u2;

/** The value a waiting file task receives. */
public class b_2 {
}
