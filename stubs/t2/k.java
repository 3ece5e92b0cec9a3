// Stand-in for FileDownloadTask.Callback of facebook-core (com.facebook.appevents.internal), which is
// served but names its method onComplete, where ActionRunner overrides c.
package t2;

import java.io.File;

/** Told that a file is ready. */
public interface k {
    void c(File file);
}
