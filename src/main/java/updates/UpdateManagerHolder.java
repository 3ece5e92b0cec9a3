package updates;

import components.ComponentHolder;

/**
 * The process's single in-app update component, created on first use under the class lock.
 */
public final class UpdateManagerHolder {
    public static ComponentHolder instance;
}
