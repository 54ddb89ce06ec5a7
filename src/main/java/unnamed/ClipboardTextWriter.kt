/*
 * Copies an AnnotatedString to the system clipboard as plain-text clip data, keeping each span
 * style's set attributes by serializing them into Annotation spans over the same character ranges.
 * onEvent builds a SpannableString, writes each style into its own Parcel with a numeric tag
 * before every present attribute, Base64-encodes the marshalled bytes as the annotation value,
 * then hands the result to ClipboardManager. Text without span styles is copied as its bare
 * string.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.unit.TextUnit

class ClipboardTextWriter(context: Context) : ClipboardEventListenerStub {
    /**
     * Looked up once at construction; the cast throws if the service is missing or of another
     * type.
     */
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun onEvent(annotatedString: AnnotatedString) {
        // Each span style is stored as a Base64-encoded parcel inside an Annotation span
        val finalText: CharSequence = if (annotatedString.spanStyles.isNotEmpty()) {
            SpannableString(annotatedString.text).apply {
                val parcelWriter = ParcelWriter()
                // A parcel is obtained before the loop so the first iteration has one to recycle;
                // each style then gets a new parcel, so annotations never share bytes, and the
                // last one is recycled after the loop.
                parcelWriter.parcel = Parcel.obtain()

                annotatedString.spanStyles.forEach { range ->
                    val spanStyle = range.item
                    parcelWriter.parcel.recycle()
                    parcelWriter.parcel = Parcel.obtain()
                    // Attributes are written only when set, each preceded by a tag byte from 1 for
                    // color to 12 for shadow, so a reader can tell which fields follow; colors are
                    // stored as the raw bits of their ULong value via toLong.
                    if (spanStyle.color != Color.Unspecified) {
                        parcelWriter.writeByte(1)
                        parcelWriter.parcel.writeLong(spanStyle.color.value.toLong())
                    }
                    if (spanStyle.fontSize != TextUnit.Unspecified) {
                        parcelWriter.writeByte(2)
                        parcelWriter.writeTextUnit(spanStyle.fontSize)
                    }
                    spanStyle.fontWeight?.let {
                        parcelWriter.writeByte(3)
                        parcelWriter.parcel.writeInt(it.weight)
                    }
                    spanStyle.fontStyle?.let {
                        parcelWriter.writeByte(4)
                        parcelWriter.writeByte(if (it == FontStyle.Italic) 1 else 0)
                    }
                    spanStyle.fontSynthesis?.let {
                        parcelWriter.writeByte(5)
                        // Any synthesis value other than the four listed is written as 0, the same
                        // byte as None.
                        val synthesis: Byte = when (it) {
                            FontSynthesis.None -> 0
                            FontSynthesis.All -> 1
                            FontSynthesis.Weight -> 2
                            FontSynthesis.Style -> 3
                            else -> 0
                        }
                        parcelWriter.writeByte(synthesis)
                    }
                    spanStyle.fontFeatureSettings?.let {
                        parcelWriter.writeByte(6)
                        parcelWriter.parcel.writeString(it)
                    }
                    if (spanStyle.letterSpacing != TextUnit.Unspecified) {
                        parcelWriter.writeByte(7)
                        parcelWriter.writeTextUnit(spanStyle.letterSpacing)
                    }
                    spanStyle.baselineShift?.let {
                        parcelWriter.writeByte(8)
                        parcelWriter.writeFloat(it.multiplier)
                    }
                    spanStyle.textGeometricTransform?.let {
                        parcelWriter.writeByte(9)
                        // Only scaleX and skewX are written, in that order, each as a float.
                        parcelWriter.writeFloat(it.scaleX)
                        parcelWriter.writeFloat(it.skewX)
                    }
                    if (spanStyle.background != Color.Unspecified) {
                        parcelWriter.writeByte(10)
                        parcelWriter.parcel.writeLong(spanStyle.background.value.toLong())
                    }
                    spanStyle.textDecoration?.let {
                        parcelWriter.writeByte(11)
                        parcelWriter.parcel.writeInt(it.mask)
                    }
                    spanStyle.shadow?.let {
                        parcelWriter.writeByte(12)
                        // Shadow fields go color, x offset, y offset, then blur radius, and must
                        // be read back in this order.
                        parcelWriter.parcel.writeLong(it.color.value.toLong())
                        parcelWriter.writeFloat(it.offset.x)
                        parcelWriter.writeFloat(it.offset.y)
                        parcelWriter.writeFloat(it.blurRadius)
                    }
                    // The span covers the style's range with both ends exclusive, so text inserted
                    // at either edge is not covered; a style over 0 to 5 marks characters 0
                    // through 4.
                    setSpan(Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(parcelWriter.parcel.marshall(), Base64.DEFAULT)), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                parcelWriter.parcel.recycle()
            }
        } else {
            annotatedString.text
        }

        // The label is fixed; the SpannableString passed here carries its annotation spans into
        // the clip item.
        val clipData = ClipData.newPlainText("plain text", finalText)
        clipboardManager.setPrimaryClip(clipData)
    }
}
