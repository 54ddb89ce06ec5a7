/*
 * Turns a Font2 into a Typeface and applies the font's variation settings, either by suspending on
 * a callback-based load or by loading synchronously. Both paths reject a ProviderFont with a
 * NullPointerException and load only a ResourceFont. The loader holds the application context
 * rather than the context passed in.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FontLoader2(context: Context) {
    private val context: Context = context.applicationContext

    suspend fun loadFont(font: Font2): Typeface? {
        if (font is ProviderFont) {
            throw NullPointerException()
        }

        // Unlike loadTypefaceSync, which returns null for a font type it does not handle, this
        // path throws IllegalArgumentException.
        val rawTypeface = when (font) {
            is ResourceFont -> loadFont(font)
            else -> throw IllegalArgumentException("Unknown font type: $font")
        }

        return applyVariationSettings(
            f = rawTypeface,
            variationSettings = font.variationSettings,
            context = context
        )
    }

    fun loadTypefaceSync(font: Font2): Typeface? {
        if (font is ProviderFont) {
            throw NullPointerException()
        }

        val rawTypeface = when (font) {
            is ResourceFont -> {
                val type: Typeface = am8.a(context, font.resId)
                applyVariationSettings(
                    f = type,
                    variationSettings = font.variationSettings,
                    context = context
                )
            }

            else -> null
        }

        return rawTypeface
    }

    private suspend fun loadFont(font: ResourceFont): Typeface? {
        // Suspends until the callback resumes. A retrieval failure becomes a
        // FontRequestFailedException that carries the font id and the reason code.
        return suspendCancellableCoroutine { cancellableContinuation ->

            val fontCallback: am8.c = object : am8.c() {
                override fun onFontRetrieved(typeface: Typeface) {
                    cancellableContinuation.resume(typeface)
                }

                override fun onFontRetrievalFailed(reason: Int) {
                    cancellableContinuation.resumeWithException(
                        FontRequestFailedException(
                            id = font.id,
                            reason = reason
                        )
                    )
                }
            }

            val value: ThreadLocal<TypedValue> = am8.a
            val typedValue = TypedValue()
            val resId: Int = font.resId
            val context = this.context

            // A restricted context skips the load and reports failure code -4 through the callback
            // instead.
            if (context.isRestricted) {
                fontCallback.callbackFailAsync(-4, null)
            } else {
                am8.b(context, resId, typedValue, 0, fontCallback, false, false)
            }
        }
    }
}
