package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The view model DependencyModule registers as a singleton, also looked up as [BaseViewModelContract]. */
object ViewModelDefinitions {
    class SharedViewModel : BaseViewModel2(), BaseViewModelContract

    class BaseViewModelDefinition : (Scope, ParametersHolder) -> BaseViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder): BaseViewModel = SharedViewModel()
    }
}
