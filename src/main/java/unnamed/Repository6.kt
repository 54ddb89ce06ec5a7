package unnamed

/** The documents repository account verification reads. */
class Repository6
