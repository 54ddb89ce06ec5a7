package unnamed

import android.content.Context
import java.util.Locale

/**
 * The app's name and the language its API calls ask for: [title] is the default notification
 * title, [contentLanguage] the content-language that HeaderInterceptor sends.
 */
class LocaleTitles(private val context: Context) : TitledItem {
    override val title: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    override val contentLanguage: String
        get() = Locale.getDefault().language
}
