// Stand-in for ModelManager.TaskHandler of facebook-core (com.facebook.appevents.ml), which is
// served but keeps its rule file, model and pending runnable in private fields.
package u2;

import java.io.File;

/** Waits for a file (f) and a value (g), then runs h. */
public class d_2 {
    public File f;
    public b_2 g;
    public Runnable h;
}
