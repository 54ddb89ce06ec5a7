/*
 * Runs submitted tasks one at a time on the delegate executor, with lock guarding the queue and
 * the active task. Execute queues each task wrapped with this executor and starts it only when
 * none is active; later tasks wait until scheduleNext is called.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

internal class SerialExecutor(private val delegate: Executor) : Executor {

    private var active: Runnable? = null

    private val lock: Any = Object()

    private val tasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()

    fun scheduleNext() {
        synchronized(this.lock) {
            this.active = this.tasks.poll()
            val current = this.active
            if (current != null) {
                this.delegate.execute(current)
            }
        }
    }

    override fun execute(task: Runnable) {
        synchronized(this.lock) {
            this.tasks.offer(RunnableWithRelease(task, this))
            if (this.active == null) {
                this.scheduleNext()
            }

        }
    }
}
