package unnamed

import com.pelvevan.app.screens.terms.main.TermsMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the terms screen's view model from the screen's nav arguments (AppModuleDefinitions registers it). */
class TermsMainViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> TermsMainViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsMainViewModel = TermsMainViewModel(
        params.get(), params.get(), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
