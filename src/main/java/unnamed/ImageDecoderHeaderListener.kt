/*
 * Configures an Android ImageDecoder once the image header is known, using the request's options
 * to set target size, allocator, memory policy, color space, premultiplication and an optional
 * post processor for animated frames. Results go back through the two Ref holders: decoderRef
 * receives the decoder, and wasScaled records whether the image was shrunk, so code sharing those
 * Refs can read them after decoding.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

class ImageDecoderHeaderListener(
    val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    val request: AnimatedImageLoader,
    val wasScaled: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Stored first so that holders of the same Ref can reach a decoder that is otherwise only
        // handed out inside this callback.
        decoderRef.element = decoder

        // Capture the image's size.
        val srcWidth = info.size.width
        val srcHeight = info.size.height

        // Set the decoder's target size.
        val options = request.options
        var targetWidth: Int
        var targetHeight: Int
        val targetSize = options.scale
        val precision = options.precision
        // DEFAULT_SIZE keeps the source dimensions; otherwise each side is resolved from the
        // requested size with the precision setting.
        targetWidth = if (targetSize == Size.DEFAULT_SIZE) {
            srcWidth
        } else {
            resolveSize(targetSize.width, precision)
        }
        targetHeight = if (targetSize == Size.DEFAULT_SIZE) {
            srcHeight
        } else {
            resolveSize(targetSize.height, precision)
        }
        // Skipped when the header reports a non-positive size or the target already equals the
        // source, and in that case wasScaled keeps its earlier value.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != targetWidth || srcHeight != targetHeight)) {
            var multiplier = computeScaleFactor(
                srcWidth = srcWidth,
                srcHeight = srcHeight,
                dstWidth = targetWidth,
                dstHeight = targetHeight,
                scale = precision
            )
            wasScaled.element = multiplier < 1.0

            // Apply the computed size when shrinking, or always when allowRgb565 is off.
            if (wasScaled.element || !options.allowRgb565) {
                // Both sides use the same factor, so the aspect ratio is kept: a factor of 0.5 on
                // a 2000x1000 source gives 1000x500.
                targetWidth = roundToInt(srcWidth * multiplier)
                targetHeight = roundToInt(srcHeight * multiplier)
                decoder.setTargetSize(targetWidth, targetHeight)
            }
        }

        // Set the allocator.
        val allocator = if (options.config == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoder.allocator = allocator

        // true for premultipliedAlpha selects MEMORY_POLICY_LOW_RAM, and false selects the default
        // policy.
        decoder.memorySizePolicy = if (options.premultipliedAlpha) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }

        // Set the color space.
        val requestedColorSpace = options.colorSpace
        // With no requested color space, the decoder keeps its own choice.
        if (requestedColorSpace != null) {
            decoder.setTargetColorSpace(requestedColorSpace)
        }

        // Unpremultiplied output is required exactly when allowHardware is off.
        decoder.isUnpremultipliedRequired = !options.allowHardware

        // Set the animation post processor.
        val animatedTransformation =
            options.transformations["coil#animated_transformation"] as AnimatedTransformation?
        decoder.postProcessor = animatedTransformation?.let(::ThemeUpdateCoroutine)
    }
}
