/*
 * Suspend callback that forwards each Throwable to the web view content view model's error dialog.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel

class WebViewErrorHandler(
	val viewModel: WebViewContentViewModel
) : suspend (Throwable) -> Unit {
	override suspend fun invoke(error: Throwable) {
		viewModel.showErrorDialog(error)
	}
}
