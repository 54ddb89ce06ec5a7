/*
 * Runs a worker in its own coroutine context and turns exceptions into outcomes.
 * WorkerStoppedException becomes Stopped with its reason. A cancellation, or any other error after
 * logging, becomes Failed(0). The outcome is then resolved in one database transaction, and that
 * transaction's result is returned.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkerWrapperRunner(val worker: WorkerHost) {
    suspend fun run(): Any? {
        val result = try {
            withContext(worker.workerContext) { WorkerExecution(worker)() } as WorkerHost.Outcome
        } catch (e: WorkerStoppedException) {
            WorkerHost.Outcome.Stopped(e.reason)
        } catch (e: CancellationException) {
            WorkerHost.Outcome.Failed(0)
        } catch (throwable: Throwable) {
            WorkLogger.get().error(
                WorkerWrapperLog.TAG,
                "Unexpected error in WorkerWrapper",
                throwable)
            WorkerHost.Outcome.Failed(0)
        }
        val finalOutput = worker.workDatabase.runInTransaction(
            CallableAdapter(ResolveOutcome(result, worker), 1))
        return finalOutput
    }
}
