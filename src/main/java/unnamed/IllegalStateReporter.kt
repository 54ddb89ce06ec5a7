package unnamed

/** Where a `when` reaches a branch its subject can never take. */
object IllegalStateReporter {
    fun report(): Nothing = throw NoWhenBranchMatchedException()
}
