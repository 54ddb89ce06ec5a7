package unnamed

/** The errors an iterator raises. */
object IterationErrors {
    /** Called when next() is asked for past the end. */
    fun noMoreElements() {
        throw NoSuchElementException()
    }
}
