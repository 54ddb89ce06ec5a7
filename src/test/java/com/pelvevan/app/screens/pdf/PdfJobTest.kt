package com.pelvevan.app.screens.pdf

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CashierTestWiring
import unnamed.SessionHandler

/**
 * Job 36: the contract PDF is downloaded with the system's download manager, with the player's session, and shown once complete,
 * run under App from the manifest with the screen's view model from the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class PdfJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun open(type: PdfType, name: String): PdfViewFragment {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val fragment = PdfViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("pdfType", type)
                putString("name", name)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun complete(downloadId: Long?) {
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).apply {
            downloadId?.let { putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, it) }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theContractIsDownloadedAndShownWhenTheDownloadCompletes() {
        CashierTestWiring.registerPlayer("contracted")
        val fragment = open(PdfType.RemoteGamblingContract, "contract.pdf")
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https://apps-api.example/restapi/v1/user/contracts/remote_gambling/download", request.uri.toString())
        // The player's contract is asked for with the session the API client sends.
        val session = runBlocking { CashierTestWiring.app<SessionHandler>().get()!! }
        assertEquals(session.keyValuePair, request.requestHeaders.single { it.first == "Cookie" }.second)
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "contract.pdf")
        assertEquals(file.absolutePath, request.destination.path)
        assertNull(fragment.downloader.state.value.pdfUri)

        // A broadcast that names no download is not this screen's.
        complete(null)
        assertNull(fragment.downloader.state.value.pdfUri)

        // The finished file is copied into the public Downloads collection, whose uri is shown.
        val copy = ByteArrayOutputStream()
        val published = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(app.contentResolver).registerOutputStream(published, copy)
        file.writeBytes("%PDF-1.4\n%%EOF\n".toByteArray())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        complete(0)
        assertEquals(published, fragment.downloader.state.value.pdfUri)
        assertEquals("%PDF-1.4\n%%EOF\n", copy.toString())
    }

    @Test
    fun aFileDownloadedBeforeIsShownWithoutDownloadingAgain() {
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "rules.pdf").writeBytes("%PDF-1.4\n".toByteArray())
        val fragment = open(PdfType.Simple("https://app.pelvevan.test/rules.pdf"), "rules.pdf")
        assertEquals(0, downloads.requestCount)
        assertEquals("rules.pdf", fragment.downloader.state.value.pdfUri!!.lastPathSegment)
    }
}
