package tools;

/** The shared default tool that a TypedDelegate of type 19 targets. */
public final class DefaultTool {
    public static final DefaultTool instance = new DefaultTool();
}
