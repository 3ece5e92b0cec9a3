// Stand-in for Deferred.DeferredHandler of firebase-components (com.google.firebase.inject), which
// is served but names its method handle, where ActionRunner overrides d.
package x4;

/** Told of a value. */
public interface a_2 {
    void d(b_2 value);
}
