/*
 * A suspend callback that passes each error-displayed flag straight to the verification web view's
 * view model.
 */
package unnamed

import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewViewModel

class WebViewVisibilityCallback(
	private val viewModel: VerificationWebViewViewModel
) : suspend (Boolean) -> Unit {
	override suspend fun invoke(isErrorDisplayed: Boolean) {
		viewModel.onErrorDisplayedChanged(isErrorDisplayed)
	}
}
