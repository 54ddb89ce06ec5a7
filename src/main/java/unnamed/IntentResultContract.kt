package unnamed

import android.content.Context
import android.content.Intent

class IntentResultContract : ActivityResultContract<Intent, IntentResult>() {

    /**
     * The given intent is launched as is; the context is not used.
     */
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * The result code is kept even when no intent data is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = IntentResult(resultCode, intent)
}
