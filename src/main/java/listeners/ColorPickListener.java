package listeners;

/**
 * Content picks from the editor's item lists (MultiTypeAdapter): a filter, a frame, an overlay or
 * an image sticker.
 */
public interface ColorPickListener {

    /** Filter preset at this position of the filter list. */
    void onFilterSelected(int position);

    /** Frame image url; an empty string removes the frame. */
    void onFrameSelected(String url);

    /** Overlay at this position of the overlay list; 0 removes the overlay. */
    void onOverlaySelected(int position);

    /** Image sticker url to add on the canvas. */
    void onStickerSelected(String url);
}
