/*
 * Writes one string under a key through a PreferencesStore2 editor and finishes the edit with
 * apply.
 */
package unnamed;

public final class SharedPreferencesHelper {

    public static void saveStringPreference(PreferencesStore2 sp,String key, String value) {

        PreferencesStore2.Editor editor = (PreferencesStore2.Editor) sp.edit();

        editor.putString(key, value);
        editor.apply();
    }
}
