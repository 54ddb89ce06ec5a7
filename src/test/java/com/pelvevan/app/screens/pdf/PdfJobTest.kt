package com.pelvevan.app.screens.pdf

import android.app.Application
import android.app.DownloadManager
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CashierTestWiring

/**
 * The PDF viewer: a file downloaded before is shown without downloading again, run under App from the
 * manifest with the screen's view model from the app's own graph (the contract's download from its account settings
 * row is AccountSettingsJobTest's).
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

    @Test
    fun aFileDownloadedBeforeIsShownWithoutDownloadingAgain() {
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "rules.pdf").writeBytes("%PDF-1.4\n".toByteArray())
        val fragment = open(PdfType.Simple("https://app.pelvevan.test/rules.pdf"), "rules.pdf")
        assertEquals(0, downloads.requestCount)
        assertEquals("rules.pdf", fragment.viewModel.state.value.pdfUri!!.lastPathSegment)
    }
}
