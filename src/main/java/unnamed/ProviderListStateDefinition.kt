/*
 * Each call builds a new ProvinceCache from the DEFAULT-qualified preferences and one unqualified
 * scope lookup; neither kind nor kind2 affects the result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the ProviderListState that DependencyModule registers. */
class ProviderListStateDefinition(val kind: Int, val kind2: Int) : (Scope, ParametersHolder) -> ProviderListState {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderListState =
        ProvinceCache(scope.get(named(PreferencesType.DEFAULT)), scope.get())
}
