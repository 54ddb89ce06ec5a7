package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel
import kotlinx.coroutines.CoroutineScope

class WebViewCollectLambda(private val webView: WebViewViewModel) {
    suspend operator fun invoke(lambda: CoroutineScope): Any? {
        return ViewModelFlowHelpers.launchFlowWithContext(
            webView = webView,
            flow = FlowUtils.toStateFlow(
                flow = TrueOnlyFlow(flow = webView.argsHolder.monitor.observe()),
                scope = lambda
            ),
            block = WebViewFlagLambda(webView)
        )
    }
}
