package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [WithdrawalViewModel] in AppModuleDefinitions: each of its 17 dependencies from the scope. */
class WithdrawalViewModelDefinition : (Scope, ParametersHolder) -> WithdrawalViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        WithdrawalViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
