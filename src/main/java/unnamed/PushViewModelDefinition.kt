package unnamed

import com.pelvevan.app.screens.push.PushViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PushViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class PushViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PushViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = PushViewModel(scope.androidContext())
}
