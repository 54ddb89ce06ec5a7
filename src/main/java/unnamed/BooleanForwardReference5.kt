/*
 * Sends each Boolean it gets straight to the view model's setLoading.
 */
package unnamed

class BooleanForwardReference5(private val viewModel: DynamicRegistrationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        viewModel.setLoading(p1)
    }
}
