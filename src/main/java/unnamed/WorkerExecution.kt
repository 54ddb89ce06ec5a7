/*
 * Lets a suspend call run the wrapped worker through WorkerHost.runWorker.
 */
package unnamed

class WorkerExecution(val worker: WorkerHost) {
    suspend operator fun invoke() = WorkerHost.runWorker(worker)
}
