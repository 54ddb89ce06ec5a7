package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.pdf.PdfType

/** To the PDF viewer showing [pdfType], saved under [fileName]. */
data class PdfDirection(val pdfType: PdfType, val fileName: String) : NavDirections {
    override val actionId: Int = R.id.toPdf
    override val arguments: Bundle get() = bundleOf("pdfType" to pdfType, "name" to fileName)
}
