package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities: text lookups that go through the loaded translations.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The text for a translation key (see [StringResources.getStringByKey]). */
    open fun formatString(key: String, vararg args: Any): String =
        StringResources.getStringByKey(this, key, *args)

    /** The text for a string resource, translated when a translation is loaded. */
    open fun getFormattedString(id: Int, vararg formatArgs: Any): String =
        StringResources.getString(this, id, *formatArgs)
}
