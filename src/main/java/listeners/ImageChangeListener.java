package listeners;

/**
 * Told by the layer list when the user has dragged a layer to a new place, so the screen restacks
 * its sticker views in the list's order.
 */
public interface ImageChangeListener {

    void refreshLayerOrder();
}
