package unnamed

import androidx.lifecycle.ViewModel

/** The view model AppModuleDefinitions registers through [BonusDetailsViewModelDefinition]; nothing calls a member of it. */
class BonusDetailsViewModel : ViewModel()
