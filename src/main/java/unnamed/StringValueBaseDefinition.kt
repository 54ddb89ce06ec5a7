/*
 * Resolves the dependency qualified by the name PreferencesType.DEFAULT from the Koin scope and
 * wraps it in a new OnboardingStatusStorage, which serves as the StringValueBase.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the StringValueBase that DependencyModule registers. */
class StringValueBaseDefinition : (Scope, ParametersHolder) -> StringValueBase {
    override fun invoke(scope: Scope, params: ParametersHolder): StringValueBase =
        OnboardingStatusStorage(scope.get(named(PreferencesType.DEFAULT)))
}
