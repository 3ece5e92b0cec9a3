// Stand-in for the model (com.facebook.appevents.ml.Model) that facebook-core's
// ModelManager.TaskHandler holds, as the type of the stand-in u2.d_2's field g.
package u2;

/** The value a waiting file task receives. */
public class b_2 {
}
