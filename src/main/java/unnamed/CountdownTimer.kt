package unnamed

/** Counts down the two-factor resend delay. */
class CountdownTimer
