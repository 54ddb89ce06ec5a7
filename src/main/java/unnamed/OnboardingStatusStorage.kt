/*
 * Persists one onboarding status string in SharedPreferences under a single fixed key.
 */
package unnamed

import android.content.SharedPreferences

class OnboardingStatusStorage(
    private val preferences: SharedPreferences
) : StringValueBase() {

    override fun update(status: String?) {
        preferences.edit().putString(KEY_ONBOARDING_STATUS, status).apply()
    }

    override fun fetch(): String {
        // A missing key reads as the empty default, which is the same value that clear writes.
        return preferences.getString(KEY_ONBOARDING_STATUS, "").toString()
    }

    override fun clear() {
        preferences.edit().putString(KEY_ONBOARDING_STATUS, "").apply()
    }

    private companion object {
        const val KEY_ONBOARDING_STATUS = "KEY_ONBOARDING_STATUS"
    }
}
