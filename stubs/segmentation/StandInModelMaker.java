// This program makes the stand-in segmentation model: the trained model that the auto-cut screen
// expects in the asset aa.pb is not available, so this builds a small TensorFlow graph with the
// same input and output and writes it there.
//
// Input "ImageTensor": uint8 [1, h, w, 3]. Output "SemanticPredictions": int32 [1, h, w], 1 for a
// foreground pixel and 0 for background. A pixel counts as foreground when its colour is far from
// the colour of the top-left corner pixel (squared RGB distance above 40 * 40 * 3), so a figure
// on a plain background is labelled as foreground.
//
// Run from the project's top folder (JDK 11+ single-file launch):
//   java -cp "$(mvn -q dependency:build-classpath -Dmdep.outputFile=/dev/stdout)" stubs/segmentation/StandInModelMaker.java src/main/assets/aa.pb
package segmentation;

import java.io.FileOutputStream;
import java.io.IOException;

import org.tensorflow.Graph;
import org.tensorflow.Operand;
import org.tensorflow.ndarray.Shape;
import org.tensorflow.op.Ops;
import org.tensorflow.op.core.Placeholder;
import org.tensorflow.types.TBool;
import org.tensorflow.types.TFloat32;
import org.tensorflow.types.TInt32;
import org.tensorflow.types.TUint8;

public final class StandInModelMaker {
    /** Squared RGB distance from the corner colour above which a pixel is foreground. */
    static final float THRESHOLD = 40f * 40f * 3f;

    public static void main(String[] args) throws IOException {
        String path = args.length > 0 ? args[0] : "src/main/assets/aa.pb";
        try (Graph graph = new Graph()) {
            Ops tf = Ops.create(graph);
            Placeholder<TUint8> image = tf.withName("ImageTensor")
                    .placeholder(TUint8.class, Placeholder.shape(Shape.of(1, -1, -1, 3)));
            Operand<TFloat32> pixels = tf.dtypes.cast(image, TFloat32.class);
            // [1, 1, 1, 3]: the top-left pixel, taken as the background colour.
            Operand<TFloat32> corner = tf.slice(pixels,
                    tf.constant(new int[]{0, 0, 0, 0}), tf.constant(new int[]{1, 1, 1, 3}));
            Operand<TFloat32> distance = tf.reduceSum(
                    tf.math.square(tf.math.sub(pixels, corner)), tf.constant(3));
            Operand<TBool> foreground = tf.math.greater(distance, tf.constant(THRESHOLD));
            tf.withName("SemanticPredictions").dtypes.cast(foreground, TInt32.class);
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(graph.toGraphDef().toByteArray());
            }
        }
        System.out.println("wrote " + path);
    }
}
