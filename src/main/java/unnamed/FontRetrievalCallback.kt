/*
 * Adapts font-retrieval callbacks to a continuation. A retrieved typeface resumes it with a
 * success result. A failure passes an IllegalStateException that names the request and the reason
 * code to its h method.
 */
package unnamed

import android.graphics.Typeface

import kotlin.Result

class FontRetrievalCallback(
    private val continuation: j61<Typeface>,
    private val fontRequest: ql8
) : am8.c() {

    override fun onFontRetrievalFailed(reason: Int) {
        val message = "Unable to load font $fontRequest (reason=$reason)"
        val exception = IllegalStateException(message)
        val constrainable = continuation
        constrainable.h(exception)
    }

    override fun onFontRetrieved(typeface: Typeface) {
        val result = Result.success(typeface)
        continuation.resumeWith(result)
    }
}
