/*
 * Groups image request settings into an immutable data class, so instances compare by value and
 * can be copied with single fields changed.
 */
package unnamed

import android.graphics.Bitmap

data class ImageRequestOptions(
    val memoryCachePolicy: CacheStrategy,
    val diskCachePolicy: CacheStrategy,
    val networkCachePolicy: CacheStrategy,
    val decoderFactory: CacheStrategy,
    val headers: ViewSession.Factory,
    val scale: ImageScale,
    val bitmapConfig: Bitmap.Config,
    val allowHardware: Boolean,
    val readPolicy: CachePolicy,
    val writePolicy: CachePolicy,
    val downloadPolicy: CachePolicy
)
