/*
 * Every invocation returns a new settings repository; invoke never reads the scope, the parameters
 * or the kind field.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NotificationSettingsRepository that ServiceBindings binds (kind 1). */
class NotificationSettingsRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> NotificationSettingsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationSettingsRepository =
        NotificationSettingsRepository()
}
