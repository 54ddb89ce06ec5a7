/*
 * Invoking an instance suspends while it starts the held object's content store.
 */
package unnamed

public class RefreshLambda(
    private val viewModel: AuthRepository2
) {
    suspend operator fun invoke() =
        viewModel.contentStore.start()
}
