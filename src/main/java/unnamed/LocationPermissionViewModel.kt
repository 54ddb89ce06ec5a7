package unnamed

import androidx.lifecycle.ViewModel

/** The view model AppModuleDefinitions registers under this name; no screen in the tree asks for more of it. */
class LocationPermissionViewModel : ViewModel()
