package unnamed

/** The spec Provider3 exposes. */
class SpecState
