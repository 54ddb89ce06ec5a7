package unnamed

import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the verification web view's view model from the screen's data (AppModuleDefinitions registers it). */
class VerificationWebViewViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> VerificationWebViewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VerificationWebViewViewModel =
        VerificationWebViewViewModel(params.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
