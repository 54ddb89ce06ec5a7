/*
 * Takes the events of the web view state store, wraps them in TrueOnlyFlow and turns them into a
 * state flow in the given scope. Each value is handed to WebViewFlagLambda, which posts it to
 * networkErrorEvents.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel
import kotlinx.coroutines.CoroutineScope

class WebViewCollectLambda(private val viewModel: WebViewViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(lambda: CoroutineScope): Any? {
        return ViewModelFlowHelpers.launchFlowWithContext(
            viewModel = viewModel,
            source = FlowUtils.toStateFlow(
                flow = TrueOnlyFlow(upstream = viewModel.stateHolder.stateStore.events()),
                scope = lambda
            ),
            onEach = WebViewFlagLambda(viewModel)
        )
    }
}
