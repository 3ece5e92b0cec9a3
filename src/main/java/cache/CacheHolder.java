package cache;

/** Type of the shared ViewUtils.cache slot; the code reads nothing from it. */
public class CacheHolder {
}
