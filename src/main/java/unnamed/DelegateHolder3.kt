package unnamed

/** A delegate the lobby view model resolves. */
class DelegateHolder3
