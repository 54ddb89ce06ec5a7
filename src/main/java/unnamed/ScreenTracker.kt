package unnamed

/** Reports the screens the lobby shows. */
class ScreenTracker
