/*
 * Opens a URL with an ACTION_VIEW intent from the given context. When no activity can handle the
 * intent, the failure is rethrown as an IllegalArgumentException that names the URL.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlOpener(private val context: Context) : UrlHandler {

    override fun onResult(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (throwable: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $url.", throwable)
        }
    }

}
