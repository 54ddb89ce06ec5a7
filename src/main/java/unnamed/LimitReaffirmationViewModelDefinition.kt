package unnamed

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationViewModel
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [LimitReaffirmationViewModel] in AppModuleDefinitions: the limits to reaffirm
 * are parameter 0 (the dialog's argument), the rest comes from the scope.
 */
class LimitReaffirmationViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> LimitReaffirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LimitReaffirmationViewModel(params.elementAt(0, Array<ActiveLimitData>::class), scope.get(), scope.get(), scope.get())
}
