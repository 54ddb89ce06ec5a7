package unnamed

// Marker interface; adds no members to RememberObserver.
interface ComposeRememberable : RememberObserver
