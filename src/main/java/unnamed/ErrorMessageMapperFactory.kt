/*
 * Gives back a fresh ErrorMessageMapper each time it runs, using none of the scope, the parameters
 * or kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ErrorMessageMapper that ServiceBindings binds (kind 2). */
class ErrorMessageMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> ErrorMessageMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMessageMapper =
        ErrorMessageMapper()
}
