/*
 * Turns a RequestHolder and a target Size into ImageOptions, wraps failures in an ErrorResult, and
 * switches the network cache policy off when the connectivity gate reports offline. createRequest
 * relies on isHardwareAllowed to decide whether a HARDWARE config may stay.
 */
package unnamed

import android.graphics.Bitmap
import coil.request.NullRequestDataException

class RequestFactory(
    private val repository: ImageRepository,
    private val hardwareGate: ConnectivityState,
) {

    fun createRequest(v: RequestHolder, nc: Size): ImageOptions {
        // Fall back to ARGB_8888 when transformations need another config or hardware bitmaps
        // are not allowed.
        val transformations = v.transformations
        var config = v.bitmapConfig
        // && binds tighter than ||, so either clause alone forces ARGB_8888; one example is
        // HARDWARE on an attached view without hardware acceleration.
        if (transformations.isNotEmpty() && !ImageUtils.PREFERRED_CONFIGS.contains(config) ||
            config == Bitmap.Config.HARDWARE && !isHardwareAllowed(v, config)) {
            config = Bitmap.Config.ARGB_8888
        }

        val scale = if (nc.width == SizeDimension.Undefined || nc.height == SizeDimension.Undefined) {
            // There is at least one unknown dimension.
            Scale.FIT
        } else {
            v.scale
        }
        // Conversion is kept only when the request asks for it, no transformations run and the
        // config is not ALPHA_8.
        val allowConversionToBitmap = v.allowConversionToBitmap &&
            transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        // The third and ninth arguments, which are colorSpace and diskCacheKey going by the copy
        // below, start as null here.
        return ImageOptions(
            v.context,
            config,
            null,
            nc,
            scale,
            RequestDefaults.allowInexactSize(v),
            allowConversionToBitmap,
            v.premultipliedAlpha,
            null,
            v.headers,
            v.tags,
            v.parameters,
            v.memoryCachePolicy,
            v.diskCachePolicy,
            v.networkCachePolicy
        )
    }

    fun errorResult(v: RequestHolder, e: Throwable): ErrorResult {
        // Neither branch yields an error image; both only read the request defaults.
        if (e is NullRequestDataException) {
            v.defaults
            RequestDefaults.DEFAULT
        } else {
            v.defaults
            RequestDefaults.DEFAULT
        }
        // The first argument is null, and the request and throwable are passed through.
        return ErrorResult(null, v, e)
    }

    /**
     * Returns ob itself unless its network cache policy is enabled and the gate reports offline;
     * only then does it return a copy with networkCachePolicy set to DISABLED.
     */
    fun withDisabledHardware(ob: ImageOptions): ImageOptions {
        var networkCachePolicy = ob.networkCachePolicy
        var changed = false
        if (networkCachePolicy.enabled) {
            // Refreshing and reading under the gate's lock keeps update and isOnline from
            // interleaving with other code locked on the same object.
            val online = synchronized(hardwareGate) {
                hardwareGate.update()
                hardwareGate.isOnline
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        return if (changed) {
            ImageOptions(
                ob.context,
                ob.config,
                ob.colorSpace,
                ob.size,
                ob.scale,
                ob.allowInexactSize,
                ob.allowConversionToBitmap,
                ob.premultipliedAlpha,
                ob.diskCacheKey,
                ob.headers,
                ob.tags,
                ob.parameters,
                ob.memoryCachePolicy,
                ob.diskCachePolicy,
                networkCachePolicy
            )
        } else {
            ob
        }
    }

    /**
     * Configs other than HARDWARE pass. HARDWARE needs allowHardware, plus a target that is not a
     * ViewBackedTarget, a detached view, or a hardware-accelerated view.
     */
    fun isHardwareAllowed(v: RequestHolder, config: Bitmap.Config): Boolean {
        return config != Bitmap.Config.HARDWARE || v.allowHardware && (v.target !is ViewBackedTarget ||
            !(v.target as ViewBackedTarget).view.isAttachedToWindow || (v.target as ViewBackedTarget).view.isHardwareAccelerated)
    }
}
