package unnamed

import androidx.lifecycle.ViewModel

/** The view model AppModuleDefinitions registers through [LimitsOverviewViewModelDefinition]; nothing calls a member of it. */
class LimitsOverviewViewModel : ViewModel()
