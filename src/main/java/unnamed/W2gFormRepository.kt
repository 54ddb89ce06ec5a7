/*
 * Fetches pages of the player's W-2G forms and saves one form's PDF to a file; pdf takes a Form as
 * list builds it and names the file from its bet id and date.
 */
package unnamed

import android.util.Base64
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The W-2G tax forms of the player's wins from restapi/v1/user/w2g_taxes_list, and a form's PDF
 * (Base64 from restapi/v1/user/w9_file) saved under [directory] as W2G_<bet>_<date>_<time>.pdf.
 */
class W2gFormRepository(private val api: PersonalApi, private val directory: File) {

    /**
     * A date that fails to parse becomes null instead of failing the whole page.
     */
    suspend fun list(page: Int, from: ZonedDateTime?, to: ZonedDateTime?): List<W2gFormListItem.Form> =
        api.getW2gTaxesList(GetW2gFormsRequest(page, PAGE_SIZE, from, to)).map { item ->
            W2gFormListItem.Form(item.betId, item.date?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() }, item.amount, item.title)
        }

    suspend fun pdf(form: W2gFormListItem.Form): File {
        // first() throws when the response holds no file.
        val content = api.getW9File(DownloadW2gFormRequest(form.betId)).files.first()
        val time = form.date ?: ZonedDateTime.now()
        return withContext(Dispatchers.IO) {
            directory.mkdirs()
            // withNano(0) drops fractions of a second, so 14:05:09.5 gives 14:05:09, while a time
            // of whole minutes prints as 14:05.
            File(directory, "W2G_${form.betId}_${time.toLocalDate()}_${time.toLocalTime().withNano(0)}.pdf").apply {
                writeBytes(Base64.decode(content, Base64.DEFAULT))
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
