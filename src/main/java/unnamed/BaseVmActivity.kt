/*
 * An activity base that gives each screen a saved app language and translated strings. Its UI
 * settings and string lookup come lazily from the activity's own scope. attachBaseContext wraps
 * the context for the saved language unless the settings ask for the system locale. Both string
 * methods ask the loaded translations before falling back to Android resources.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import timber.log.Timber
import java.util.Locale

abstract class BaseVmActivity<ViewModel : androidx.lifecycle.ViewModel, B : RootViewProvider>(inflate: (LayoutInflater) -> B) : BaseScreen<ViewModel, B>(inflate) {
    /**
     * Resolved on first read, which happens in attachBaseContext, before the activity is created;
     * SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private val appSettings: UiConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(UiConfig::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    /**
     * Resolved on the first string lookup, in the same way as appSettings.
     */
    private val localizedStrings: StringResourceLookup by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(StringResourceLookup::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    public final override fun attachBaseContext(newBase: Context) {
        if (appSettings.usesSystemLocale()) {
            super.attachBaseContext(newBase)
            return
        }
        val savedLanguage = AppHelpers.getSavedLanguage(newBase)
        val configuration = newBase.getResources().getConfiguration()
        val currentLocale: Locale = configuration.getLocales().get(0)
        // An empty saved language, or one equal to the first locale's language, leaves the
        // configuration as it is; a saved "de" under an "en" first locale sets German.
        if (savedLanguage != "" && currentLocale.getLanguage() != savedLanguage) {
            configuration.setLocale(Locale(savedLanguage))
            newBase.createConfigurationContext(configuration)
        }
        super.attachBaseContext(LocalizedContext(newBase))
    }

    /**
     * Lookup order is translations first, then a key that parses as an Int returned as is, then a
     * string resource of that name, then the key itself.
     */
    public final override fun formatString(key: String, vararg args: Any): String {
        val payload = localizedStrings.lookup(key)
        if (payload.isNotEmpty()) {
            return payload
        }
        return try {
            Integer.parseInt(key)
            key
        } catch (e: Exception) {
            val identifier = getResources().getIdentifier(key, "string", getPackageName())
            Timber.d("getAppstring not found in cache $key id is $identifier")
            // getIdentifier gives 0 when no string resource has that name.
            if (identifier != 0) {
                getString(identifier)
            } else {
                key
            }
        }
    }

    public final override fun getFormattedString(id: Int, vararg formatArgs: Any): String {
        // With no arguments the raw text is taken, so a stray percent sign is never read as a
        // format specifier.
        val baseString = if (formatArgs.isEmpty()) super.getString(id) else super.getString(id, *formatArgs)
        return localizedStrings.getString(id, baseString, *formatArgs)
    }

    /** The screen's text of string resource [id], through the loaded translations. */
    fun localizedString(id: Int, vararg args: Any): String = getFormattedString(id, *args)

    /** The screen's text under translation [key]. */
    fun localizedStringByKey(key: String): String = formatString(key)

    fun launchActivity(intent: android.content.Intent) = startActivity(intent)

    public override fun getStatusBarColorRes(): Int {
        val appBrandId = Brand.current.ordinal
        // Brand index 0 uses one color, indexes 1 and 2 share another, and any other index throws
        // NoWhenBranchMatchedException.
        if (appBrandId != 0) {
            return if (appBrandId != 1 && appBrandId != 2) {
                throw NoWhenBranchMatchedException()
            } else {
                R.color.brand_background
            }
        }
        return R.color.status_bar_default
    }
}
