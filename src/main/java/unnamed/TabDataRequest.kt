package unnamed

/** The page request AccountRepository's rewards and XP tabs send. */
class TabDataRequest
