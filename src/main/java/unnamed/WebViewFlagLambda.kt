package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel

class WebViewFlagLambda(private val viewModel: WebViewViewModel) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        // The value tells whether the app is connected; the screen reacts to false.
        viewModel.networkErrorEvents.postValueOnMain(it)
    }
}
