package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MessageMapper that ServiceBindings binds (kind 1). */
class MessageMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> MessageMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): MessageMapper = MessageMapper()
}
