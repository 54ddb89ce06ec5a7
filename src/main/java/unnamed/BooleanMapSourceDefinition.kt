/*
 * Builds a LimitsShownRepository as the BooleanMapSource from three scope dependencies; the second
 * is the one Koin holds under the DEFAULT preferences name.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the BooleanMapSource that DependencyModule registers. */
class BooleanMapSourceDefinition(val kind: Int) : (Scope, ParametersHolder) -> BooleanMapSource {
    override fun invoke(scope: Scope, params: ParametersHolder): BooleanMapSource =
        LimitsShownRepository(scope.get(), scope.get(named(PreferencesType.DEFAULT)), scope.get())
}
