package appupdate;

/**
 * Options of an update flow: the update type (0 flexible, 1 immediate) and whether asset packs
 * may be deleted to make room.
 */
public final class UpdateOptions {
    public final int updateType;
    public final boolean allowAssetPackDeletion;

    public UpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    /** The given type without asset pack deletion. */
    public static UpdateOptions defaultOptions(int updateType) {
        return new UpdateOptions(updateType, false);
    }
}
