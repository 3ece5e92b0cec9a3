// Stand-in for a library's file-ready callback, whose served form is not reachable under this name.
package t2;

import java.io.File;

/** Told that a file is ready. */
public interface k {
    void c(File file);
}
