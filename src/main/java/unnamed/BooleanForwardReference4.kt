/*
 * Forwards every received Boolean unchanged to the view model's setLoading.
 */
package unnamed

class BooleanForwardReference4(private val viewModel: DynamicRegistrationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        viewModel.setLoading(p1)
    }
}
