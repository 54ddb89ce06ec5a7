package unnamed

import android.net.Uri

/** Checks that a link belongs to the app: its host is the app's own link host or the home URL's. */
object LinkValidator {
    /** The link when it is valid, else null. */
    @JvmStatic
    fun validate(link: String, customHost: String): String? {
        val host = Uri.parse(link).host ?: return null
        return link.takeIf { host == customHost || host == Uri.parse(AppSettings.homeUrl).host }
    }
}
