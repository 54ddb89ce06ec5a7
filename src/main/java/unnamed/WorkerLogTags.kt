package unnamed

object WorkerLogTags {

    /**
     * Log tag for worker factory messages.
     */
    val TAG = g86.f("WorkerFactory")
}
