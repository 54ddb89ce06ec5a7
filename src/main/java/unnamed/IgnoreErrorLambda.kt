package unnamed

class IgnoreErrorLambda {
    // The error is deliberately ignored.
    suspend operator fun invoke(cause: Throwable?) {
    }
}
