package unnamed

import androidx.lifecycle.ViewModel

/** The view model the terms screen shares with its activity; no member of it is read yet. */
class SharedActivityViewModel : ViewModel()
