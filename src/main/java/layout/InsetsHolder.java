package layout;

/** Keeps a view's left, top and right window insets and applies them when told. */
public abstract class InsetsHolder {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    /** Applies the stored insets to the view. */
    public abstract void applyInsets();
}
