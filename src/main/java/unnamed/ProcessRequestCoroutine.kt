/*
 * Fetches the category item for target by slug and sends it to the view model's events; a null
 * result sends nothing.
 */
package unnamed

internal final class ProcessRequestCoroutine internal constructor(
    val target: String,
    val viewModel: CasinoViewModel
) {

    suspend fun run() {
        val casinoViewModel = viewModel

        val result = (casinoViewModel
            .getCategoryItemBySlug(target, true)
            ?: return)

        casinoViewModel.eventHandler.events
            .send(result)
    }
}
