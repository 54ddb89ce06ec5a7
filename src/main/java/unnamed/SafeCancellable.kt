/*
 * Lets cancellation interrupt the thread that created the object, with an atomic state that lets
 * only one of interrupting or releasing the handle happen. cancel moves the state from running to
 * interrupting, interrupts the thread, then marks it interrupted. cancelHandle moves it from
 * running to released and disposes the stored disposable. If cancel won, cancelHandle instead
 * clears the thread's interrupt flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class SafeCancellable: CancellableBase() {
    // state: 0 = running, 1 = handle released, 2 = interrupting, 3 = interrupted
    val thread = Thread.currentThread()
    @Volatile
    private var `_state$volatile` = 0
    var disposable: Disposable2? = null
    override val isCancellable: Boolean
        get() = true

    override fun cancel(cause: Throwable?) {
        while (true) {
            val state = `_state$volatile`
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 2)) {
                    thread.interrupt()
                    STATE_UPDATER.set(this, 3)
                    return
                }
            } else if (state != 1 && state != 2 && state != 3) {
                failIllegalState(state)
            } else {
                return
            }
        }
    }

    fun cancelHandle() {
        while (true) {
            val state = `_state$volatile`
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                    val disposable = this.disposable
                    disposable?.dispose()
                    return
                }
            } else if (state != 2) {
                if (state != 3) {
                    failIllegalState(state)
                }
                // we are in cancelled mode
                Thread.interrupted()
                return
            }
        }
    }

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeCancellable::class.java, "_state\$volatile")

        @JvmStatic
        fun failIllegalState(state: Int): Nothing = error("Illegal state $state")
    }
}
