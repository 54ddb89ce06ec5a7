/*
 * Tells the PDF screen where its file comes from: the fixed contract endpoint or a given url.
 */
package com.pelvevan.app.screens.pdf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PdfType : Parcelable {

    @Parcelize
    data object RemoteGamblingContract : PdfType()

    @Parcelize
    data class Simple(
        val url: String,
    ) : PdfType()
}
