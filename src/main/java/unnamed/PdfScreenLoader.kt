package unnamed

import com.pelvevan.app.screens.pdf.PdfDownloadViewModel

/**
 * Starting the load only emits PdfEvent.Start on the screen's event stream.
 */
class PdfScreenLoader(private val screen: PdfDownloadViewModel) {
    suspend fun load() {
        screen.events.send(PdfEvent.Start)
    }
}
