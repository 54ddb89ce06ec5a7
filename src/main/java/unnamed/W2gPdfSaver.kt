/*
 * Fetches a ticket's PDF as Base64 within the timeout, decodes it and writes it under the source's
 * directory, naming the file from the ticket's W2G code and the given local date and time.
 */
package unnamed

import com.google.android.gms.common.util.Base64Utils
import java.io.File
import java.time.ZonedDateTime

class W2gPdfSaver(
    private val source: SourceFile,
    private val time: ZonedDateTime,
    private val timeoutMs: Long,
) {
    suspend fun save(): File {
        val ticket: W2GCombinedTicket = source.source

        val w2gCode = ticket.fetchW2gCode().toLong()
        val date = time.toLocalDate()
        val transactionTime = time.toLocalTime()
        val fileName = "W2G_${w2gCode}_${date}_${transactionTime}.pdf"

        val file: File = File(source.file, fileName)
        val base64File: String = ticket.fetchW2gPdf(timeoutMs)
        val decoded: ByteArray = Base64Utils.decode(base64File)
        // use closes the stream even if the write throws; an existing file with that name is
        // truncated and overwritten.
        file.outputStream().use { os ->
            os.write(decoded)
        }
        return file
    }
}
