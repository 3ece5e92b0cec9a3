// Stand-in for a library's waiting file task, whose served form is not reachable under this name.
package u2;

import java.io.File;

/** Waits for a file (f) and a value (g), then runs h. */
public class d_2 {
    public File f;
    public b_2 g;
    public Runnable h;
}
