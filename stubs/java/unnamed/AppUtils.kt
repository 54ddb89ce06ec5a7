/*
 * Stand-in for the push SDK's preference helper (the SDK is not served): its settings, such as
 * SHARED_SHOW_FOREGROUND_NOTIFICATIONS, read from the SDK's preferences file.
 */
package unnamed

import android.content.Context

object AppUtils {
    private const val PREFERENCES = "push_sdk"

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, defaultValue)

    /** Whether the SDK's location functions are on ("geo_enabled", which PushConnector's reset sets false). */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = getBoolean(context, "geo_enabled", false)
}
