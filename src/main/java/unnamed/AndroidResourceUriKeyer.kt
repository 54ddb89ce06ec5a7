/*
 * Builds a string key for a Uri: android.resource URIs get the current night-mode bits appended,
 * so day and night variants of one resource get different keys.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

internal class AndroidResourceUriKeyer : ValueFormatter<Uri> {
    override fun format(data: Uri, options: ImageOptions): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
