/*
 * A Koin definition function whose invoke ignores the scope and parameters and returns a new,
 * memberless SupportChatRepository on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SupportChatRepository that ServiceBindings binds (kind 2). */
class SupportChatRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> SupportChatRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): SupportChatRepository =
        SupportChatRepository()
}
