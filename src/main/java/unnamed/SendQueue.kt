package unnamed

/** The change-email screen's queue of submissions; the screen holds one and sends through EmailApi. */
class SendQueue
