/*
 * Reads the per-app locale list from an object that must be a LocaleManager, otherwise the cast
 * throws.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class AppLocalesHelper {
    public static LocaleList getAppLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
