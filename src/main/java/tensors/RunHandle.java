package tensors;

import runner.GraphRunner;

/**
 * Marks the span of one run of a GraphRunner; it is closed when the run ends, whether it failed or
 * not. The library's Session keeps itself open while a run is in progress, so closing has nothing
 * to release.
 */
public final class RunHandle implements AutoCloseable {
    public final GraphRunner runner;

    public RunHandle(GraphRunner runner) {
        this.runner = runner;
    }

    @Override
    public void close() {
    }
}
