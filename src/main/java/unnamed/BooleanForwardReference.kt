/*
 * Forwards each Boolean it receives, unchanged, to the view model's setLoading.
 */
package unnamed

class BooleanForwardReference(private val viewModel: DynamicRegistrationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        viewModel.setLoading(p1)
    }
}
