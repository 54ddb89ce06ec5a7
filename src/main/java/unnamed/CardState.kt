package unnamed

import android.net.Uri

/**
 * What the PDF screen shows: the downloaded file once it is ready ([pdfUri]) and the name to show
 * for it, null when the caller wants none.
 */
data class CardState(
    val isLandscape: Boolean,
    val pdfUri: Uri?,
    val fileNameWithOptionalExtension: String?,
)
