package unnamed

/**
 * Forwards every thrown error, unchanged, to the view model's postError.
 */
class ThrowableErrorHandler(val target: LocationCheckViewModel)
    : suspend (Throwable) -> Unit {
    public override suspend fun invoke(p1: Throwable) {
        target.postError(p1)
    }
}
