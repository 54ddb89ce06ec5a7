package unnamed

import kotlin.coroutines.Continuation

// Shared empty array of continuations.
object ContinuationArrays {
    /**
     * JvmField gives Java a static field; one zero-length array is shared instead of allocated per
     * use.
     */
    @JvmField
    val EMPTY_CONTINUATIONS = arrayOf<Continuation<Unit>>()
}
