/*
 * Forwards each suspend Boolean call to the view model's onToggle.
 */
package unnamed

class ToggleFunctionRef(private val receiver: CasinoViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        receiver.onToggle(p1)
    }

}
