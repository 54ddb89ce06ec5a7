package unnamed

import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [NotificationPreferencesViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class NotificationPreferencesViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> NotificationPreferencesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationPreferencesViewModel(scope.get())
}
