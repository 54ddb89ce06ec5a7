/*
 * A Koin definition lambda: each call builds a DepositViewModel whose three constructor arguments
 * are resolved from the scope by their types.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [DepositViewModel] in AppModuleDefinitions. */
class DepositViewModelDefinition : (Scope, ParametersHolder) -> DepositViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DepositViewModel(scope.get(), scope.get(), scope.get())
}
