/*
 * Creates a PDF of the W2-G form for the ticket's date and bet id on the IO dispatcher, then
 * stores the result in the view model's export file holder.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2GFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class W2FormFileSaver(
    private val screen: W2GFormViewModel,
    private val request: TicketState.W2gForm,
) {
    suspend fun save() {
        val result = withContext(Dispatchers.IO) {
            screen.formatter.createPdf(request.dateTime, request.betId)
        }
        // This runs back on the caller's context after withContext returns. If createPdf throws,
        // nothing is stored.
        screen.mutableExportFile.set(result)
    }
}
