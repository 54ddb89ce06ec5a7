package unnamed

import android.content.Context
import androidx.annotation.StringRes

/**
 * Display strings for the screens: the bundled string resources (the remote translations join
 * here once their layer is in the build).
 */
object StringResources {

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int, vararg args: Any?): String {
        val default = if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
        return default
    }

    /** The callers' short name for [getString]. */
    @JvmStatic
    fun get(context: Context, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    /** As [getString]: a screen's localized text. */
    @JvmStatic
    fun localized(context: Context, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    /**
     * A translation key: the loaded translation, else the string resource of that name, else the
     * key itself.
     */
    @JvmStatic
    fun getStringByKey(context: Context, key: String, vararg args: Any?): String {
        val translated = ""
        val text = translated.ifEmpty {
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            if (id != 0) context.getString(id) else key
        }
        return if (args.isEmpty()) text else runCatching { text.format(*args) }.getOrDefault(text)
    }
}
