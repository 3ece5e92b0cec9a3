// Stand-in for the boxed form of kotlin.time.Duration (kotlin-stdlib), whose constructor Java
// code cannot call.
package duration;

/** A span of time, held in kotlin.time.Duration's raw long encoding. */
public final class TimeSpan {
    public final long rawValue;

    public TimeSpan(long rawValue) {
        this.rawValue = rawValue;
    }
}
