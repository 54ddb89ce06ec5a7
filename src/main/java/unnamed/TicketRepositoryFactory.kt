package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TicketRepository that ServiceBindings binds (kind 1). */
class TicketRepositoryFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> TicketRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TicketRepository =
        TicketRepository()
}
