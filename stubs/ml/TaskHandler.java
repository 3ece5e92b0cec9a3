// Stand-in for ModelManager.TaskHandler of facebook-core (com.facebook.appevents.ml), which is
// served but keeps its rule file, model and pending runnable in private fields.
package ml;

import com.facebook.appevents.ml.Model;

import java.io.File;

/** Waits for a rule file (f) and a model (g), then runs h. */
public class TaskHandler {
    public File f;
    public Model g;
    public Runnable h;
}
