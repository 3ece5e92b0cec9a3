package listeners;

/**
 * Told when the canvas behind the stickers is touched (CanvasTouchListener): the screen drops its
 * sticker selection and closes its open panels.
 */
public interface FontChangeListener {

    void resetSelection();
}
