/*
 * Suspends on owner.fetchStatusValue and returns whatever value it produces.
 */
package unnamed

class SuspendResultContinuation6(private val owner: StatusFetcher) {

  suspend operator fun invoke(): Any? {
    return this.owner.fetchStatusValue()
  }
}
