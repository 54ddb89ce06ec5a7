/*
 * variant is not stored and kind is never read; each invoke returns a new RatingPromptManager
 * whatever the scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RatingPromptManager that ServiceBindings binds (kind 2). */
class RatingPromptManagerFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> RatingPromptManager {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingPromptManager =
        RatingPromptManager()
}
