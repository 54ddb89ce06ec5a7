package unnamed

/**
 * No-op error handler for callers that must supply one.
 */
val emptySuspendLambda : suspend (Throwable) -> Unit = {
    // Does nothing
}
