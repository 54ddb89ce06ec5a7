/*
 * Koin definition that makes a MessageInboxRepository without reading its scope or its parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MessageInboxRepository that ServiceBindings binds (kind 1). */
class MessageInboxRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> MessageInboxRepository {
    /**
     * Each call returns a new instance; the kind field plays no part.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MessageInboxRepository =
        MessageInboxRepository()
}
