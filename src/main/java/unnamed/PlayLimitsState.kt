package unnamed

/** Handed to the play limits screen's view model as its eventTracker, which reads nothing of it. */
class PlayLimitsState
