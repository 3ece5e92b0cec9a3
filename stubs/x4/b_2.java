// Stand-in for the Provider (com.google.firebase.inject.Provider of firebase-components) that a
// Deferred.DeferredHandler is handed, as the type of the stand-in x4.a_2's argument.
package x4;

/** A value passed to listeners. */
public class b_2 {
}
