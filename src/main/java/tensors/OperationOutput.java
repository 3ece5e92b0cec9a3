package tensors;

import org.tensorflow.Operation;

/** One output of a graph operation: the operation and the output's index. */
public final class OperationOutput {
    public final Operation operation;
    public final int index;

    public OperationOutput(Operation operation, int index) {
        this.operation = operation;
        this.index = index;
    }
}
