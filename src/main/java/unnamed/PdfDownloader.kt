package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads a PDF with the system's DownloadManager into the app's own Downloads folder, where the
 * PDF screen looks for it; the manager broadcasts ACTION_DOWNLOAD_COMPLETE when it is done.
 */
class PdfDownloader(private val context: Context) {

    val configService: DownloadManager by lazy { context.getSystemService(DownloadManager::class.java) }

    /** Returns the download's id. */
    fun enqueue(url: String, destinationFileName: String): Long =
        configService.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/pdf")
                .setTitle(destinationFileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, destinationFileName)
        )
}
