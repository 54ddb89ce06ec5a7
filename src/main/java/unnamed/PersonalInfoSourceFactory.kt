/*
 * Koin definition that passes PersonalInfoSource its provinces use case, resolved from the scope
 * by type, and ignores the call parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PersonalInfoSource that ServiceBindings binds (kind 1). */
class PersonalInfoSourceFactory(val kind: Int) : (Scope, ParametersHolder) -> PersonalInfoSource {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalInfoSource =
        PersonalInfoSource(scope.get())
}
