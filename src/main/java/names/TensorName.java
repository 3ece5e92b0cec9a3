package names;

/**
 * A tensor named as "operation:index", split into the operation name and the output index. A name
 * without ":index" refers to output 0.
 */
public final class TensorName {
    public final String name;
    public final int index;

    public TensorName(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static TensorName of(String tensorName) {
        int colon = tensorName.lastIndexOf(':');
        if (colon < 0) {
            return new TensorName(tensorName, 0);
        }
        try {
            return new TensorName(tensorName.substring(0, colon), Integer.parseInt(tensorName.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return new TensorName(tensorName, 0);
        }
    }
}
