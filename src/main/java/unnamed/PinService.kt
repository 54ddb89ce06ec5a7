package unnamed

/** The PIN screen's service, as PinViewModel takes it; the screen calls no member of it. */
class PinService
