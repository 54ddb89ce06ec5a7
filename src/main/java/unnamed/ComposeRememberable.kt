package unnamed

import androidx.compose.runtime.RememberObserver

// Marker interface; adds no members to RememberObserver.
interface ComposeRememberable : RememberObserver
