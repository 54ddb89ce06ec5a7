package unnamed

object WorkListenerConfig {
    /**
     * Tag used when logging unfinished work.
     */
    val TAG: String = Logger3.createLogTag("UnfinishedWorkListener")

    // One hour in milliseconds
    const val INTERVAL_MS = 3600000L
}
