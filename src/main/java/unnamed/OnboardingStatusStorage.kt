package unnamed

import android.content.SharedPreferences

class OnboardingStatusStorage(
    private val preferences: SharedPreferences
) : BaseStorage<String>() {

    override fun setStatus(status: String) {
        preferences.edit().putString(KEY_ONBOARDING_STATUS, status).apply()
    }

    override fun getStatus(): String {
        // Returns an empty string when no status is stored; a stored null is also turned into a
        // string.
        return preferences.getString(KEY_ONBOARDING_STATUS, "").toString()
    }

    /**
     * Clearing writes an empty string rather than removing the key, so reads after a clear match
     * the never-set case.
     */
    override fun clearStatus() {
        preferences.edit().putString(KEY_ONBOARDING_STATUS, "").apply()
    }

    private companion object {
        const val KEY_ONBOARDING_STATUS = "KEY_ONBOARDING_STATUS"
    }
}
