package prefs;

import android.content.Context;

/**
 * Reads the chosen language from the "var_" + package preferences, where language selection
 * stores its code under "mylanguage".
 */
public final class LanguagePrefs {
    public final Context context;

    public LanguagePrefs(Context context) {
        this.context = context;
    }

    /** The stored language code, or "" when none was chosen or the read fails. */
    public String getSelectedLanguage() {
        try {
            return context.getSharedPreferences("var_" + context.getPackageName(), Context.MODE_PRIVATE)
                    .getString("mylanguage", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** The stored language code for the locale, "en" when none was chosen. */
    public String getLanguageCode() {
        String code = getSelectedLanguage();
        return code.isEmpty() ? "en" : code;
    }
}
