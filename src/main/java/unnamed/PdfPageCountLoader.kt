/*
 * Copies a PdfRenderer's page count into Compose state when load runs, and a null renderer leaves
 * that state unchanged.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState

class PdfPageCountLoader(
    val renderer: PdfRenderer?,
    val pageCount: MutableState<Int>
) {
    fun load() {
        renderer?.let {
            pageCount.value = it.pageCount
        }
    }
}
