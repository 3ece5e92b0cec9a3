/*
 * Value object built from eight constructor arguments. pickIntent chooses a deferred intent for
 * update type 0 and an immediate intent for type 1, preferring the primary intent. It falls back
 * only when asset pack deletion is allowed and timestamp does not exceed threshold. Any other
 * type, or a failed fallback condition, yields null.
 */
package appupdate;

import android.app.PendingIntent;

/** Holds the pending intents for an update and picks the one that fits the given options. */
public final class InstallPendingIntents {
  public final PendingIntent deferredFallbackIntent;
  public final PendingIntent deferredIntent;
  public final int flags;
  public final PendingIntent immediateFallbackIntent;
  public final PendingIntent immediateIntent;
  public boolean pending = false;
  public final long threshold;
  public final long timestamp;
  public final int type;

  public InstallPendingIntents(
      int type,
      int flags,
      long timestamp,
      long threshold,
      PendingIntent immediateIntent,
      PendingIntent deferredIntent,
      PendingIntent immediateFallbackIntent,
      PendingIntent deferredFallbackIntent) {
    this.type = type;
    this.flags = flags;
    this.timestamp = timestamp;
    this.threshold = threshold;
    this.immediateIntent = immediateIntent;
    this.deferredIntent = deferredIntent;
    this.immediateFallbackIntent = immediateFallbackIntent;
    this.deferredFallbackIntent = deferredFallbackIntent;
  }

  public final PendingIntent pickIntent(UpdateOptions options) {
    long threshold = this.threshold;
    long timestamp = this.timestamp;
    boolean allowAssetPackDeletion = options.allowAssetPackDeletion;
    int updateType = options.updateType;
    if (updateType == 0) {
      if (this.deferredIntent != null) {
        return this.deferredIntent;
      }
      // Example: updateType 0, deferredIntent null, allowAssetPackDeletion true, timestamp 100 and
      // threshold 200 returns deferredFallbackIntent; with timestamp 300 the method falls through
      // to null. The fallback itself may also be null.
      if (allowAssetPackDeletion && timestamp <= threshold) {
        return this.deferredFallbackIntent;
      }
    } else if (updateType == 1) {
      if (this.immediateIntent != null) {
        return this.immediateIntent;
      }
      if (allowAssetPackDeletion && timestamp <= threshold) {
        return this.immediateFallbackIntent;
      }
    }
    return null;
  }
}
