/*
 * Turns a resource id into an android.resource URI for image loading, or returns null when the id
 * has no resource entry.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri

internal class ResourceUriTransformer : Transformer<Int> {
    override fun transform(input: Int, options: ImageOptions): Uri? {
        val context = options.context
        try {
            val resourceName = context.resources.getResourceEntryName(input)
            if (resourceName == null) {
                return null
            }
        } catch (exception: Resources.NotFoundException) {
            return null
        }

        // The URI uses the numeric id, not the entry name that was looked up.
        return Uri.parse("android.resource://${context.packageName}/$input")
    }
}
