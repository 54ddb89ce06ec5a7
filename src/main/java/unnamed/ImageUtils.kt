/*
 * Helpers used around image loading: fixed bitmap configs and an empty OkHttp header set, plus
 * functions that classify URIs and paths, close resources and map sizes to pixels. The only state
 * is the tracker kept in each view's tag, which getAttachTracker creates at most once per view.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import java.io.Closeable
import okhttp3.Headers

object ImageUtils {

    @JvmField
    val PREFERRED_CONFIGS = arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )

    @JvmField
    val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

    @JvmField
    val DEFAULT_HEADERS: Headers = Headers.Builder().build()

    /** Closes [closeable], rethrowing runtime exceptions and ignoring checked ones. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {}
    }

    @JvmStatic
    fun extensionToMimeType(mimeTypeMap: MimeTypeMap, extension: String?): String? {
        // Fragment and query are cut off before the last path segment and its extension are taken.
        // For example, "img/photo.PNG?x=1#top" gives "PNG", and a segment without a dot gives an
        // empty extension before the lookup.
        if (extension.isNullOrBlank()) return null
        var url = extension
        url = url.substringBefore('#')
        url = url.substringBefore('?')
        val lastPathSegment = url.substringAfterLast('/', url)
        val fileExtension = lastPathSegment.substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(fileExtension)
    }

    @JvmStatic
    fun isAndroidAssetUri(uri: Uri): Boolean {
        // True only for a file-scheme URI whose path starts with an android_asset segment, such as
        // one with path /android_asset/icons/a.png.
        return uri.scheme == ContentResolver.SCHEME_FILE &&
            uri.pathSegments.firstOrNull() == "android_asset"
    }

    @JvmStatic
    fun getAttachTracker(view: View): jxa {
        (view.getTag(R.id.coil_attach_tracker) as? jxa)?.let { return it }
        // The tag is first read without locking. It is then read again inside synchronized(view),
        // so two callers cannot each create a tracker and register it as a listener on the same
        // view.
        synchronized(view) {
            return (view.getTag(R.id.coil_attach_tracker) as? jxa)
                ?: jxa().also {
                    view.addOnAttachStateChangeListener(it)
                    view.setTag(R.id.coil_attach_tracker, it)
                }
        }
    }

    @JvmStatic
    fun resolveSize(dimension: j23, scale: rt8): Int {
        // A j23.a dimension returns its field a. Otherwise the scale's ordinal picks Int.MIN_VALUE
        // for 0 and Int.MAX_VALUE for 1, and any other ordinal throws
        // NoWhenBranchMatchedException.
        if (dimension is j23.a) {
            return dimension.a
        } else {
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
