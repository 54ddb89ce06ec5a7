package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WebViewScreenData that DiModuleLoader registers: the help pages the web view opens. */
internal class WebViewScreenDataDefinition(val kind: Int) : (Scope, ParametersHolder) -> WebViewScreenData {
    override fun invoke(scope: Scope, params: ParametersHolder): WebViewScreenData = WebViewScreenData()
}
