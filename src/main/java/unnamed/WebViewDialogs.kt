package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel
import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What a dialog shown in place of a web page reports. */
enum class WebViewDialogEvent { Dismiss }

/** The page is not shown in the app: the screen's error dialog tells so, and the page is left. */
private fun pageErrorFlow(viewModel: WebViewContentViewModel): Flow<WebViewDialogEvent> = flow {
    viewModel.showErrorDialog(AppError.NotFound)
    emit(WebViewDialogEvent.Dismiss)
}

/** The error page's address. */
fun errorDialogFlow(viewModel: WebViewContentViewModel) = pageErrorFlow(viewModel)

/** The brand's site, which this brand does not show in the app. */
fun betsafeErrorFlow(viewModel: WebViewContentViewModel) = pageErrorFlow(viewModel)

/** The brand's site for a signed-in player, who stays in the app. */
fun fallbackErrorFlow(viewModel: WebViewContentViewModel) = pageErrorFlow(viewModel)
