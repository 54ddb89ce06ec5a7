/*
 * Suspends the caller for 10000 milliseconds without blocking the thread.
 */
package unnamed

import kotlinx.coroutines.delay

class TenSecondDelayAction {
    suspend operator fun invoke() {
        delay(10000)
    }
}
