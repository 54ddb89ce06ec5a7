package unnamed

// Suspending handler that ignores the given throwable.
class ThrowableIgnoringLambda { suspend operator fun invoke(it: Throwable) {}
}
