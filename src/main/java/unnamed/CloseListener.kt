package unnamed

/** Called once when an [EventChannel] closes, with the cause if it failed. */
typealias CloseListener = (Throwable?) -> Unit
