package unnamed

/** Checks entered responsible-gaming limits against the stored ones (SetUserLimitsViewModel). */
class LimitCalculator
