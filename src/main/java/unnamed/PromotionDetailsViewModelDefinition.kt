package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PromotionDetailsViewModel] in AppModuleDefinitions: the promotion's slug comes as the parameter. */
class PromotionDetailsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PromotionDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = PromotionDetailsViewModel(params.get(), scope.get())
}
