package unnamed

import android.graphics.pdf.PdfRenderer

internal class PdfRendererHandle(private val renderer: PdfRenderer?) : f43 {
    /**
     * Safe to call with a null renderer; it then does nothing.
     */
    override fun dispose() {
        renderer?.close()
    }
}
