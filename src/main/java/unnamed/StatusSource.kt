package unnamed

/** What the retry button asks before a retry: whether the device's location services are on. */
class StatusSource(val checker: Toggleable)
