package unnamed

/** A service the withdrawal view model resolves. */
class ServiceHolder4
