package unnamed

/** What ComponentFactory builds for kind 0; it takes no dependencies and nothing reads a member of it. */
class PlaceholderComponent
