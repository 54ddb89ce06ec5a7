package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model AppModuleDefinitions registers as the limit history and ServiceFactory9's kind 0
 * builds (there named LoginSettingsViewModel); nothing calls a member of it.
 */
class LimitHistoryViewModel(
    val loginWithStoredPassword: LoginWithStoredPassword,
    val eventSink: EventSink2,
    val responsibleGamingDefaults: ResponsibleGamingDefaults,
    val statusReporter: StatusReporter,
    val stateFlowFactory: StateFlowFactory,
) : ViewModel()

typealias LoginSettingsViewModel = LimitHistoryViewModel
