/*
 * Opens an exported PDF in another app. fileUriProvider turns the file into a URI, which is sent
 * in an ACTION_VIEW intent with read permission granted.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import android.content.Intent
import com.pelvevan.app.R
import java.io.File
import unnamed.showErrorDialog

class PdfFileObserver : (File) -> Unit {

    private val fragment: W2gFormFragment

    constructor(fragment: W2gFormFragment) {
        this.fragment = fragment
    }

    override fun invoke(pdfFile: File) {
        val uri = fragment.fileUriProvider.toUri(pdfFile)
        Result.runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            fragment.startActivity(intent)
        }.onFailure {
            // If starting the activity throws, an error dialog is shown, but only while the
            // fragment still has a context.
            fragment.context?.let { ctx ->
                showErrorDialog(
                    ctx,
                    fragment.resolveString(R.string.unable_to_open_pdf_file)
                )
            }
        }
    }
}
