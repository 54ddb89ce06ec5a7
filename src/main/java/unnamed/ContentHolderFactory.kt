/*
 * A Koin definition that builds a ContentHolder from the single dependency it resolves from the
 * scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ContentHolder that ServiceBindings binds. */
class ContentHolderFactory : (Scope, ParametersHolder) -> ContentHolder {
    /**
     * The parameters are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContentHolder = ContentHolder(scope.get())
}
