/*
 * Turns an android.resource URI that names a resource by type and entry into one that names it by
 * numeric id, using the owning package's resources; other URIs give null.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

class AndroidResourceUriResolver : Transformer<Uri?> {

    override fun transform(input: Uri, options: ImageOptions): Uri? {
        return if (input.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            if (!input.authority.isNullOrBlank() && input.pathSegments.size == 2) {
                // The authority is formatted as 'packageName'.
                val packageName = input.authority ?: ""
                val packageResources = options.context.packageManager.getResourcesForApplication(packageName)
                val id = packageResources.getIdentifier(input.pathSegments[1], input.pathSegments[0], packageName)
                if (id != 0) {
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
                } else {
                    UriErrors.throwInvalid(input, "Invalid android.resource URI: ")
                    null
                }
            } else {
                null
            }
        } else {
            return null
        }
    }
}
