package unnamed

/** Formats dates for the limits list. */
class DateFormatter
