package unnamed

/** The PIN screen's policy, as PinViewModel takes it; the screen calls no member of it. */
class PinPolicy
