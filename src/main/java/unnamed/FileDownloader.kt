/*
 * Queues a PDF download with Android's DownloadManager into the app's external Downloads directory
 * and returns the id the manager assigns. When a session is stored, it attaches the session as a
 * cookie header.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileDownloader(
    private val context: Context,
) : KoinComponent {
    private val downloadManager: DownloadManager =
        context.getSystemService(DownloadManager::class.java)
    private val sessionHandler: SessionHandler by inject()
    val configService: ConfigService by inject()

    fun downloadFile(url: String, fileName: String): Long {
        val keyWithToken =
            runBlocking(EmptyCoroutineContext) { sessionHandler.get() }
        val request = DownloadManager
            .Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        // With no session the request still goes out, just without the cookie header.
        keyWithToken?.let { token ->
            request.addRequestHeader("Cookie", token.keyValuePair)
        }
        return downloadManager.enqueue(request)
    }
}
