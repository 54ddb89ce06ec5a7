package unnamed

/** A source the lobby view model resolves. */
class SourceHolder6
