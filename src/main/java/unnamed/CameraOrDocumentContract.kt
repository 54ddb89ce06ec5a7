package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Creates an intent for a user to take a photo with the option of selecting a file instead.
 */
class CameraOrDocumentContract : ActivityResultContract<Uri, Uri?>() {
    /**
     * Set in createIntent and read in parseResult; unset if parseResult runs on a fresh contract.
     */
    private lateinit var cameraOutputFileUri: Uri

    override fun createIntent(context: Context, input: Uri): Intent {
        // Remembered because the camera may return no data Uri and only write to this location.
        cameraOutputFileUri = input

        // Restricts the document picker to PDF and JPEG or PNG images.
        val contentTypes = arrayOf("application/pdf", "image/jpg", "image/jpeg", "image/png")

        val selectFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            putExtra(Intent.EXTRA_MIME_TYPES, contentTypes)
            // Type stays broad so the extra MIME types list does the filtering.
            type = "*/*"
        }

        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, input)
        }

        // The chooser offers the document picker as its main intent and the camera as an extra
        // option.
        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, selectFileIntent)
            putExtra(Intent.EXTRA_TITLE, "Select from:")
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takePhotoIntent))
        }
        return chooserIntent
    }

    /**
     * Cancelled or failed results give null; success prefers the picked document Uri, otherwise
     * the camera output Uri when known, else null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.data ?: if (::cameraOutputFileUri.isInitialized) cameraOutputFileUri else null
        } else null
}
