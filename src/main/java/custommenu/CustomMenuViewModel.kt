package custommenu

import androidx.lifecycle.ViewModel

/**
 * The custom menu's view model (CustomMenuFragment): its screen asks nothing of it, and nothing in
 * the tree names what the menu holds.
 */
class CustomMenuViewModel : ViewModel()
