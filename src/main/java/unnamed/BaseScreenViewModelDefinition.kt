/*
 * Koin factory that supplies an AuthKeyStorage as the BaseScreenViewModel, built from one
 * unqualified dependency and the SECURED-qualified preferences.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the BaseScreenViewModel that DependencyModule registers. */
class BaseScreenViewModelDefinition : (Scope, ParametersHolder) -> BaseScreenViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseScreenViewModel =
        AuthKeyStorage(scope.get(), scope.get(named(PreferencesType.SECURED)))
}
