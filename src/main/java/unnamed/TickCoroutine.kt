/*
 * Invoking it calls tick on the given view model's ticker.
 */
package unnamed

class TickCoroutine(private val launched: HomeViewModel) {
    suspend operator fun invoke() {
        launched.ticker.tick()
    }
}
