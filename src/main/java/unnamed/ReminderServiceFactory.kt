/*
 * Koin definition lambda: every invoke builds a new ReminderService, reading neither the scope nor
 * its parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ReminderService that DependencyModuleInit registers. */
class ReminderServiceFactory(val kind: Int) : (Scope, ParametersHolder) -> ReminderService {
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderService = ReminderService()
}
