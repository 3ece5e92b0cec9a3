package listeners;

/**
 * Marks the screen that owns a gallery image grid (GalleryActivity). The grid's click handler
 * casts it back to that screen to update the selection.
 */
public interface ImageSelectListener {
}
