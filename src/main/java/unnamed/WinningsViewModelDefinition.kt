package unnamed

import com.pelvevan.app.screens.lobby.w2g.winnings.W2gWinningsViewModel
import java.math.BigDecimal
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [W2gWinningsViewModel] in AppModuleDefinitions: the amount won is parameter 0
 * (the fragment's argument), the navigator comes from the scope.
 */
internal class WinningsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> W2gWinningsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        W2gWinningsViewModel(params.elementAt(0, BigDecimal::class), scope.get())
}
