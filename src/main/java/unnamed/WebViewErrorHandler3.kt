/*
 * Forwards any throwable it is invoked with to the web view content view model's onError.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel

class WebViewErrorHandler3(val viewModel: WebViewContentViewModel) {
    suspend operator fun invoke(e: Throwable){
        viewModel.onError(e)
    }
}
