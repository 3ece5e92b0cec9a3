package listeners;

/**
 * Marks the screen that owns the saved-images grid (CreationActivity). The grid's click and delete
 * handlers cast it back to that screen.
 */
public interface ImageItemListener {
}
