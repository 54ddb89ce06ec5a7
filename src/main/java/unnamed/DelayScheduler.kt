package unnamed

/** Schedules work after a delay. */
interface DelayScheduler
