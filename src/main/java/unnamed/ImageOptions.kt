/*
 * Holds the full set of options for an image load as an immutable value. Equality is defined over
 * every property, so two instances built from the same settings compare equal. hashCode mixes the
 * same fifteen properties in the same order, and the nullable colorSpace and diskCacheKey
 * contribute 0 when null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers
import coil.request.CachePolicy
import coil.request.Parameters
import coil.size.Precision
import coil.request.Tags

class ImageOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Size,
    val precision: Precision,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val parameters: Parameters,
    val transformations: Tags,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {
    /**
     * Checks identity first as a shortcut, then requires the other object to be an ImageOptions
     * whose fifteen properties all match; any other type, including null, yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ImageOptions) {
            return this.context == other.context &&
                    this.config == other.config &&
                    this.colorSpace == other.colorSpace &&
                    this.scale == other.scale &&
                    this.precision == other.precision &&
                    this.allowRgb565 == other.allowRgb565 &&
                    this.premultipliedAlpha == other.premultipliedAlpha &&
                    this.allowHardware == other.allowHardware &&
                    this.diskCacheKey == other.diskCacheKey &&
                    this.headers == other.headers &&
                    this.parameters == other.parameters &&
                    this.transformations == other.transformations &&
                    this.memoryCachePolicy == other.memoryCachePolicy &&
                    this.diskCachePolicy == other.diskCachePolicy &&
                    this.networkCachePolicy == other.networkCachePolicy
        }
        return false
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next hash, so property
        // order matters: for hashes 7 then 3 the result is 7*31+3=220, but in reverse order it is
        // 3*31+7=100.
        var result = this.context.hashCode()
        result = 31 * result + this.config.hashCode()
        // A null color space contributes 0, in line with equals, where two nulls compare equal.
        result = 31 * result + (this.colorSpace?.hashCode() ?: 0)
        result = 31 * result + this.scale.hashCode()
        result = 31 * result + this.precision.hashCode()
        result = 31 * result + this.allowRgb565.hashCode()
        result = 31 * result + this.premultipliedAlpha.hashCode()
        result = 31 * result + this.allowHardware.hashCode()
        result = 31 * result + (this.diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + this.headers.hashCode()
        // Hashes the wrapped value and tag maps rather than the Parameters and Tags objects
        // themselves.
        result = 31 * result + this.parameters.values().hashCode()
        result = 31 * result + this.transformations.asMap().hashCode()
        result = 31 * result + this.memoryCachePolicy.hashCode()
        result = 31 * result + this.diskCachePolicy.hashCode()
        result = 31 * result + this.networkCachePolicy.hashCode()
        return result
    }
}
