/*
 * Koin factory whose invoke ignores scope, parameters and kind and returns a new
 * LevelProgressProvider each time.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LevelProgressProvider that ServiceBindings binds (kind 1). */
class LevelProgressProviderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> LevelProgressProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): LevelProgressProvider =
        LevelProgressProvider()
}
