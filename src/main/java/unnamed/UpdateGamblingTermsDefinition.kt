package unnamed

import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [GamblingTermsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant.
 * The terms text and the PIN check are made here over the registered string lookup and
 * PIN the preferences keep.
 */
class UpdateGamblingTermsDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> GamblingTermsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = GamblingTermsViewModel(
        TermsHtmlSource(scope.get()), scope.get(), scope.get(), scope.get(),
        ForcedTermsChecker(VerificationRepository(scope.get(), scope.get())), scope.get(),
    )
}
