package unnamed

import androidx.lifecycle.ViewModel

/** The contact-preferences view model AppModuleDefinitions registers; no screen of the first commit uses it yet. */
class ContactPreferencesViewModel : ViewModel()
