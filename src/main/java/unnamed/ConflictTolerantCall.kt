package unnamed

/** Runs the registration email check, tolerating a conflict answer. */
class ConflictTolerantCall
