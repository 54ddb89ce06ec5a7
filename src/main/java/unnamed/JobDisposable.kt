/*
 * Adapts an EditState to Disposable, so that dispose cancels the job.
 */
package unnamed

class JobDisposable(private val job: EditState) : Disposable {
    override fun dispose() {
        job.cancel()
    }
}
