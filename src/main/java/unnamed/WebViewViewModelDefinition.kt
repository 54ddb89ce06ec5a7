package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [WebViewViewModel] in AppModuleDefinitions: WebViewActivity passes the address
 * and whether it is base64 HTML (ViewModelParams); the connection state comes from the graph.
 */
class WebViewViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> WebViewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = WebViewViewModel(params[0], params[1], scope.get())
}
