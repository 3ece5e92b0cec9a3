package playcore;

/**
 * Supplies an instance of the in-app update component's parts.
 */
public interface Provider {
    Object get();
}
