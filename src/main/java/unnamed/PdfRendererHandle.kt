/*
 * Closes the held PdfRenderer when the disposable effect ends, and does nothing for null.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.DisposableEffectResult

internal class PdfRendererHandle(private val renderer: PdfRenderer?) : DisposableEffectResult {
    override fun dispose() {
        renderer?.close()
    }
}
