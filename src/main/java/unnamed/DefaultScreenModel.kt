package unnamed

/** What ScreenFactory builds for kind 0; it takes no dependencies and nothing reads a member of it. */
class DefaultScreenModel
