/*
 * Process-wide static settings; enabled starts true at class load.
 */
package app.config;

public abstract class GlobalSettings {
    public static Boolean enabled;
    public static float scale;

    static {
        enabled = true;
    }
}
