/*
 * Touch input scope with density, configuration and event access. By default the timeout is 0 and
 * both runWithin variants ignore timeoutMillis and simply run the block on this scope.
 */
package unnamed

interface TouchInputScope : Density2 {
    val viewConfiguration: ViewConfiguration2
    val durationMillis: Long
    fun getTimeoutMillis(): Long {
        return 0L
    }
    fun getNextEvent(): TouchEvent
    suspend fun awaitEvent(pass: TouchEventPass): TouchEvent
    suspend fun <R> runWithin(timeoutMillis: Long, block: suspend TouchInputScope.() -> R): R {
        return block()
    }

    suspend fun <R> runWithinContinuation(timeoutMillis: Long, block: suspend TouchInputScope.() -> R): R {
        return block()
    }
}
