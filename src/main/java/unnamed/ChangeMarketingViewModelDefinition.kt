package unnamed

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition of [ChangeMarketingViewModel] in AppModuleDefinitions; [kind] 0 is its only
 * variant. No module registers its use case, so the definition builds it over the account
 * repository and the app's IO scope.
 */
class ChangeMarketingViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ChangeMarketingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeMarketingViewModel {
        val io = scope.get<AppCoroutineScope>(named("IO"))
        return ChangeMarketingViewModel(scope.get(), MarketingUseCase(scope.get(), io), SizePickerOptions(), io)
    }
}
