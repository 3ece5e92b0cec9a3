package windowhelpers;

/**
 * Sets the appearance of the system bars; each API level has its own helper.
 */
public abstract class WindowInsetsHelper {

    /** True asks for dark status bar icons, for a light status bar background. */
    public abstract void setLightStatusBar(boolean light);
}
