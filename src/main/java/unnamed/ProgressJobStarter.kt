/*
 * Runs a progress-blink coroutine for an owner and swaps it into the owner's atomic job slot. The
 * new coroutine waits for the previous job to finish, then fills the bar and waits for readiness
 * if needed. After that it toggles the bar between 0 and 1 every 500 ms until it is cancelled.
 */
package unnamed

class ProgressJobStarter(private val owner: ProgressOwner) {
    fun start(scope: CoroutineScope): Boolean {
        val previousJob = owner.job.getAndSet(null)
        val newJob = scope.launch {
            if (previousJob != null) {
                JobJoiner.join(previousJob)
            }
            try {
                owner.progressBar.setProgress(1.0f)
                if (!owner.isReady) {
                    // Suspends without ever returning normally.
                    Delays.awaitReady()
                }
                Delays.pause(500L)
                while (true) {
                    owner.progressBar.setProgress(0.0f)
                    Delays.pause(500L)
                    owner.progressBar.setProgress(1.0f)
                    Delays.pause(500L)
                }
            } catch (e: Throwable) {
                // Any exit, cancellation included, leaves the bar empty before the exception is
                // rethrown.
                owner.progressBar.setProgress(0.0f)
                throw e
            }
        }

        // Store the new job unless another one was stored meanwhile.
        while (!owner.job.compareAndSet(null, newJob)) {
            // If another starter filled the slot first, this job is cancelled and start returns
            // false; a null slot just retries.
            if (owner.job.get() != null) {
                newJob.cancel()
                return false
            }
        }

        return true
    }
}
