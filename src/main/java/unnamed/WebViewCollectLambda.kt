package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel
import kotlinx.coroutines.CoroutineScope

class WebViewCollectLambda(private val webView: WebViewViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(lambda: CoroutineScope): Any? {
        return ViewModelFlowHelpers.launchFlowWithContext(
            viewModel = webView,
            source = FlowUtils.toStateFlow(
                flow = TrueOnlyFlow(upstream = webView.argsHolder.stateStore.events()),
                scope = lambda
            ),
            onEach = WebViewFlagLambda(webView)
        )
    }
}
