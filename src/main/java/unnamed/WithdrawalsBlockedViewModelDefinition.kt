package unnamed

import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [WithdrawalsBlockedViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class WithdrawalsBlockedViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> WithdrawalsBlockedViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = WithdrawalsBlockedViewModel()
}
