package listeners;

/**
 * Told when a collage or template thumbnail is tapped (ThumbnailAdapter), with its position in the
 * list. The selection screens implement it and open the gallery for that template.
 */
public interface CollageSelectionListener {

    void onItemClick(int position);
}
