package inference;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.tensorflow.Graph;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.proto.GraphDef;
import org.tensorflow.proto.RunMetadata;

import runner.GraphRunner;

/**
 * Loads the segmentation graph from the asset aa.pb into a Session and keeps the names and tensors
 * of the current run's inputs and outputs.
 */
public final class TensorFlowInferenceHelper {
    public static final String MODEL_ASSET = "aa.pb";

    private final Graph graph;
    /** The session on the loaded graph. */
    public final Session shape;
    public GraphRunner graphRunner;
    public final ArrayList<String> inputNames = new ArrayList<>();
    public final ArrayList<Tensor> inputTensors = new ArrayList<>();
    public final ArrayList<String> outputNames = new ArrayList<>();
    public ArrayList<Tensor> outputTensors = new ArrayList<>();
    /** Metadata of all runs so far, merged; created on the first run. */
    public RunMetadata.Builder runStats;

    public TensorFlowInferenceHelper(AssetManager assets) {
        Graph graph = new Graph();
        try (InputStream in = assets.open(MODEL_ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            graph.importGraphDef(GraphDef.parseFrom(bytes.toByteArray()));
        } catch (IOException e) {
            graph.close();
            throw new RuntimeException("Failed to load model from '" + MODEL_ASSET + "'", e);
        }
        this.graph = graph;
        this.shape = new Session(graph);
        this.graphRunner = new GraphRunner(shape);
    }

    /** Closes the previous run's output tensors and forgets them and their names. */
    public void prepareFeeds() {
        for (Tensor tensor : outputTensors) {
            tensor.close();
        }
        outputTensors.clear();
        outputNames.clear();
    }

    /** Closes the fed input tensors and forgets them and their names. */
    public void clearTensors() {
        for (Tensor tensor : inputTensors) {
            tensor.close();
        }
        inputTensors.clear();
        inputNames.clear();
    }

    /** Closes the last run's output tensors, then the session and its graph. */
    public void close() {
        prepareFeeds();
        shape.close();
        graph.close();
    }
}
