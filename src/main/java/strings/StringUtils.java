package strings;

/**
 * String joining used for colour codes, file names and query patterns.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The parts one after another: concat("#80", "123456") is "#80123456". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
