package runner;

import java.util.ArrayList;

import org.tensorflow.Operation;
import org.tensorflow.Result;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.proto.RunMetadata;
import org.tensorflow.proto.RunOptions;

import tensors.OperationOutput;

/**
 * The feeds, fetches and targets of one run of a Session, kept in lists that the caller fills in
 * step (feeds[i] is fed with feedTensors[i]).
 */
public final class GraphRunner {
    public final Session session;
    public final ArrayList<OperationOutput> feeds = new ArrayList<>();
    public final ArrayList<Tensor> feedTensors = new ArrayList<>();
    public final ArrayList<OperationOutput> fetches = new ArrayList<>();
    public final ArrayList<Operation> targets = new ArrayList<>();
    public RunOptions runOptions;

    public GraphRunner(Session session) {
        this.session = session;
    }

    /** The operation of the session's graph with this name; throws if the graph has none. */
    public Operation lookupOperation(String name) {
        Operation operation = session.graph().operation(name);
        if (operation == null) {
            throw new IllegalArgumentException("No Operation named [" + name + "] in the Graph");
        }
        return operation;
    }

    /**
     * Runs the session through the library's Session.Runner: feeds output feedIndices[i] of
     * feedOperations[i] with feedTensors[i], fetches output fetchIndices[i] of fetchOperations[i]
     * into outputs[i] and runs the targets. Returns the run's metadata when wantMetadata is set,
     * else null.
     */
    public static RunMetadata run(Session session, RunOptions runOptions,
                                  Tensor[] feedTensors, Operation[] feedOperations, int[] feedIndices,
                                  Operation[] fetchOperations, int[] fetchIndices,
                                  Operation[] targetOperations, boolean wantMetadata, Tensor[] outputs) {
        Session.Runner runner = session.runner();
        for (int i = 0; i < feedTensors.length; i++) {
            runner.feed(feedOperations[i].name(), feedIndices[i], feedTensors[i]);
        }
        for (int i = 0; i < fetchOperations.length; i++) {
            runner.fetch(fetchOperations[i].name(), fetchIndices[i]);
        }
        for (Operation target : targetOperations) {
            runner.addTarget(target);
        }
        if (runOptions != null) {
            runner.setOptions(runOptions);
        }
        // The result is not closed: that would close the output tensors the caller keeps.
        Result result = wantMetadata ? runner.runAndFetchMetadata() : runner.run();
        for (int i = 0; i < outputs.length; i++) {
            outputs[i] = result.get(i);
        }
        return wantMetadata ? result.getMetadata().orElse(null) : null;
    }
}
