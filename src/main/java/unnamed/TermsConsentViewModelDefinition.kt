package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the terms sheet's view model (AppModuleDefinitions registers it). */
class TermsConsentViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> TermsConsentViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsConsentViewModel = TermsConsentViewModel()
}
