/*
 * Checks that the app's FileProvider gives content URIs for two shared locations: the
 * upload_documents folder in the cache and the Download folder in external files.
 */
package com.pelvevan.app.fileprovider

import android.app.Application
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Documents copied for upload and downloaded PDFs are shared through the app's file provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomFileProviderTest {

    @Test
    fun sharesUploadDocumentsAndDownloads() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // getUriForFile throws rather than returning a wrong URI if this authority or the file's
        // root is not declared, so a gap fails the test with an exception.
        val authority = context.packageName + ".fileprovider"
        // The file need not exist, because only its path is mapped.
        val upload = File(File(context.cacheDir, "upload_documents"), "id.jpg")
        assertEquals(
            "content://$authority/upload_documents/id.jpg",
            FileProvider.getUriForFile(context, authority, upload).toString(),
        )
        // The directory is named Download, but the URI uses the configured name downloads, so the
        // segment differs from the folder.
        val pdf = File(context.getExternalFilesDir("Download"), "W2G_1.pdf")
        assertEquals(
            "content://$authority/downloads/W2G_1.pdf",
            FileProvider.getUriForFile(context, authority, pdf).toString(),
        )
    }
}
