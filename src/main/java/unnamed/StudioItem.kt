package unnamed

/** A game studio entry the casino data layer applies; its fields come with that layer (out of the build). */
class StudioItem
