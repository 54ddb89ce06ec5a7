/*
 * Holds the screen state for one PDF and gets the file to it. On creation, the view model looks
 * for the file under the app's external Downloads directory. If the file is there, its file uri
 * goes straight into state; if not, a FileDownloader request is started for the contract endpoint
 * or for the given url. The hosting fragment calls markUriReady when a matching download
 * completes, which copies the file into MediaStore Downloads and replaces pdfUri with the new
 * content uri.
 */
package com.pelvevan.app.screens.pdf

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ApiEnvironment
import unnamed.BaseViewModel
import unnamed.CardEvent
import unnamed.CardState
import unnamed.FileDownloader

class PdfDownloadViewModel(
    val pdfType: PdfType,
    val fileName: String,
    appendExtension: Boolean,
    val context: Context,
) : BaseViewModel() {

    /**
     * pdfUri stays null until callPdfDownload or markUriReady fills it.
     */
    val state = MutableStateFlow(
        CardState(
            isLandscape = true,
            pdfUri = null,
            fileNameWithOptionalExtension = if (appendExtension) {
                // A trailing ".pdf" is dropped, so "terms.pdf" becomes "terms".
                fileName.removeSuffix(".pdf")
            } else {
                null
            },
        )
    )

    val events = Channel<CardEvent>(Channel.UNLIMITED)

    /** Copies the downloaded file into the public Downloads collection and publishes its uri. */
    fun markUriReady() {
        // This must name the same path that callPdfDownload builds, or a finished download is
        // never found.
        val downloadFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName,
        )
        if (downloadFile.isFile) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use { output ->
                    FileInputStream(downloadFile).use { input ->
                        input.copyTo(output)
                    }
                }
            }
            // This runs even when insert returned null, so a failed insert clears any earlier
            // pdfUri.
            state.update {
                it.copy(pdfUri = uri)
            }
        }
    }

    /**
     * The init block sits after the property initializers, which run in declaration order, so
     * state exists before callPdfDownload updates it.
     */
    init {
        callPdfDownload()
    }

    /** Shows the PDF: the file an earlier download left, or a new download of it. */
    fun callPdfDownload() {
        setLoading(false)
        val downloadFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName,
        )
        if (downloadFile.isFile) {
            state.update {
                it.copy(pdfUri = Uri.fromFile(downloadFile))
            }
        } else {

            // Completion is not awaited here; the fragment's receiver later calls markUriReady.
            val downloader = FileDownloader(context)
            when (pdfType) {
                PdfType.RemoteGamblingContract -> {
                    // resolves the downloader's lazily created config first
                    downloader.configService
                    // The path is appended to baseUrl with no separator added.
                    downloader.downloadFile(
                        /* url = */ ApiEnvironment.fromSettings().baseUrl + "restapi/v1/user/contracts/remote_gambling/download",
                        /* destinationFileName = */ fileName,
                    )
                }
                is PdfType.Simple -> {
                    downloader.downloadFile(pdfType.url, fileName)
                }
            }
        }
    }
}
