package unnamed

/** Maps a registration result; built on the delay scheduler. */
class RegisterResultMapper(val scheduler: DelayScheduler)
