package unnamed

import androidx.lifecycle.ViewModel

/** The change-password view model AppModuleDefinitions registers; no screen of the first commit uses it yet. */
class ChangePasswordViewModel : ViewModel()
