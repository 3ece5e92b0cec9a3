// Stand-in for a facebook-core app-events manager that is started once, whose served form keeps
// this state private.
package o2;

/** The manager (a) and whether it has been started (h). */
public class d_2 {
    public static final d_2 a = new d_2();
    public static boolean h;
}
