package unnamed

/** The app's navigator as the PIN view model takes it; no caller in the build reads a member of it yet. */
class Navigator
