/*
 * Runs each submitted command at once on the calling thread, with no queue and no thread switch.
 */
package unnamed

import java.util.concurrent.Executor

class DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
