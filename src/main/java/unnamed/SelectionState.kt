/*
 * Keeps two untyped slots whose contents depend on the constructor. Type 2 stores the lock and
 * completion signal used by run, any other type stores a two-element IntArray for makePair, and
 * the no-argument form leaves both null. Methods cast the slots, so calling one that does not
 * match the construction fails.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class SelectionState {
    @JvmField
    var buffer: Any? = null

    constructor(type: Int) {
        when (type) {
            2 -> {
                this.channel = Mutex()
                this.buffer = CompletableDeferred<Unit>()
            }
            else -> {
                this.buffer = IntArray(2)
            }
        }
    }

    constructor()

    /**
     * A negative or repeated index, such as (3, 3) or (-1, 2), gives null. Otherwise the same
     * shared array is overwritten and returned, so a caller keeping the pair must copy it before
     * the next call.
     */
    open fun makePair(first: Int, second: Int): IntArray? {
        if (first < 0 || second < 0 || first == second) return null
        val buf = buffer as IntArray
        buf[0] = first
        buf[1] = second
        return buf
    }

    abstract suspend fun runSuspended()

    abstract fun allocate(length: Int): IntArray?

    abstract fun allocateCopy(length: Int): IntArray?

    open fun getText(): String {
        // A null channel is reported as uninitialized text.
        return channel as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    // Runs runSuspended() at most once; later calls return once the first run has completed.
    open suspend fun run() {
        // The unlocked check skips the mutex once the work is done, and the locked recheck stops a
        // caller that waited behind the first run from repeating it.
        if ((buffer as CompletableDeferred<Unit>).isCompleted) return
        (channel as Mutex).withLock {
            if ((buffer as CompletableDeferred<Unit>).isCompleted) return
            runSuspended()
            (buffer as CompletableDeferred<Unit>).complete(Unit)
        }
    }


    @JvmField
    var channel: Any? = null
}
