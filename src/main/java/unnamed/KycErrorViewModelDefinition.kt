package unnamed

import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the KYC error screen's view model (AppModuleDefinitions registers it). */
class KycErrorViewModelDefinition(val kind: Int) : (Scope, ParametersHolder) -> KycErrorViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): KycErrorViewModel = KycErrorViewModel()
}
