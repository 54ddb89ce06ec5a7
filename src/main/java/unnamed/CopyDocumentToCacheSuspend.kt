/*
 * Copies the document behind a content Uri into upload_documents under the cache directory. It
 * returns an Attached item holding the request, the display name, the copied file and the MIME
 * type. The size reported by the provider is checked before copying, and anything above 15 MiB
 * throws FileTooBig.
 */
package unnamed

import android.net.Uri
import com.pelvevan.domain.models.AppError
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal suspend fun copyDocumentToCache(
    storage: DocumentStorage,
    documentUri: Uri,
    resultSink: DocumentItem.Request,
): DocumentItem.Attached {
    val contentResolver = storage.contentResolver

    // The MIME type is empty when the resolver does not know it.
    val fileMimeType = contentResolver.getType(documentUri) ?: ""

    var fileName = ""

    storage.contentResolver.query(documentUri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // The name stays empty when the query returns no rows.
            fileName = cursor.getString(cursor.getColumnIndex("_display_name"))

            val fileSizeIndex = cursor.getColumnIndex("_size")
            if (!cursor.isNull(fileSizeIndex)) {
                // The size is in bytes, and two divisions by 1024 give MiB, so 20971520 bytes is
                // 20 and throws. A non-numeric size skips the check.
                val fileSize = cursor.getString(fileSizeIndex).toFloatOrNull()?.div(1024f)?.div(1024f)

                if (fileSize != null && fileSize > 15f) {
                    throw AppError.FileError.FileTooBig
                }
            }
        }
    }

    val parcelFileDescriptor =
        contentResolver.openFileDescriptor(documentUri, "r") ?: throw AppError.FileError.CannotOpenFileDescriptorError

    return parcelFileDescriptor.use {
        val uploadDirectory = File(storage.cacheDir, "/upload_documents/")
        if (!uploadDirectory.exists()) uploadDirectory.mkdir()

        // Only the last path segment of the provider's display name is used, so the copy stays in the upload directory.
        val documentFile = File(uploadDirectory, File(fileName).name)

        // An earlier copy with the same name is replaced.
        if (documentFile.exists()) {
            documentFile.delete()
        }

        val fileInputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
        fileInputStream.use { input ->
            FileOutputStream(documentFile).use { output ->
                input.copyTo(output)
            }
        }

        DocumentItem.Attached(resultSink, fileName, documentFile, fileMimeType)
    }
}
