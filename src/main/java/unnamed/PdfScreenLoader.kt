/*
 * load sends PdfEvent.Start into the view model's events and does nothing else.
 */
package unnamed

import com.pelvevan.app.screens.pdf.PdfDownloadViewModel

class PdfScreenLoader(private val viewModel: PdfDownloadViewModel) {
    suspend fun load() {
        viewModel.events.send(PdfEvent.Start)
    }
}
