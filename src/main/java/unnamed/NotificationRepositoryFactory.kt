/*
 * Koin definition function: each call yields a new repository and reads neither the scope, the
 * parameters nor kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NotificationRepository that ServiceBindings binds (kind 1). */
class NotificationRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> NotificationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationRepository =
        NotificationRepository()
}
