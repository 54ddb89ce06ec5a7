/*
 * Decodes the loader's image source into a Drawable with ImageDecoder. GIF data is first wrapped
 * in a graphic-control source, buffered, and placed in a temporary file source. The header
 * listener receives decoderRef and decodedFlag. Afterwards, any decoder left in decoderRef and the
 * chosen source are closed, whether decoding succeeds or throws.
 */
package unnamed

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

class ImageDrawableLoader(val loader: AnimatedImageLoader, val decodedFlag: Ref.BooleanRef)
    : Function0<Any?> {
    override fun invoke(): Any? {
        // Starts empty, and the finally block closes the decoder only if the listener has set one.
        val decoderRef: Ref.ObjectRef<ImageDecoder?> = Ref.ObjectRef<ImageDecoder?>()
        val imageSource: BitmapSourceBase
        val original: BitmapSourceBase = loader.source
        val header: BufferedSource = original.decoder
        // GIF data is copied to a temporary file source before decoding
        if (header.rangeEquals(0L, ImageSignatures.gif89Signature) || header.rangeEquals(0L,
                        ImageSignatures.gif87Signature)) {
            val gifSource = GifGraphicControlSource(original.decoder)
            val buffered = BufferedSource2(gifSource)
            val context: Context = loader.options.context
            val tempFileHandler = ContinueClickHandler(context, 2)
            imageSource = TempFileSource(buffered, tempFileHandler, null)
        } else {
            imageSource = original
        }
        try {
            val decoderSource: ImageDecoder.Source = loader.decoderSource(imageSource)
            val input: Drawable? = ImageDecoder.decodeDrawable(decoderSource,
                    ImageDecoderHeaderListener(decoderRef, loader, decodedFlag))
            return input
        } finally {
            decoderRef.element?.close()
            // The source is closed after the decoder, even when decoding throws.
            imageSource.close()
        }
    }
}
