/*
 * Activity-result contract that opens the system document picker, filtered to the given MIME
 * types, and returns the chosen URI.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenDocumentContract : IntentContract<Any, Uri?>() {

    override fun createIntent(context: Context, input: Any): Intent {
        return Intent("android.intent.action.OPEN_DOCUMENT")
            .putExtra("android.intent.extra.MIME_TYPES", input as Array<String>).setType("*/*")
    }

    override fun getSynchronousResult(
        context: Context,
        input: Any
    ): IntentContract.SynchronousResult<Uri?>? {
        // The cast only checks the input type; returning null means the picker is always launched.
        input as Array<String>
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any code other than RESULT_OK, or a null intent, gives null.
        val intent = if (resultCode != Activity.RESULT_OK) null else intent
        return intent?.data
    }
}
