/*
 * Passes an error it is invoked with to the view model's handleError.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel

class WebViewErrorHandler2(
    private val viewModel: WebViewContentViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.handleError(e)
    }
}
