package unnamed

class DelayedActionLambda : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // Waits five seconds after any error; the error itself is ignored.
        Delays.delay(5000L)
    }

}
