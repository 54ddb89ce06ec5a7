package unnamed

// Shared lambda that always returns false.
object FalseProvider {

    /**
     * Typed as () -> Any, so callers get a boxed Boolean.
     */
    val FALSE: () -> Any = {
        false
    }
}
