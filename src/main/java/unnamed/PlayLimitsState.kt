package unnamed

/** Handed to the play limits screen's view model as its playLimitsState, which reads nothing of it. */
class PlayLimitsState
