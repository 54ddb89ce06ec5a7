/*
 * Passes each Boolean value on to the view model's setLoading as is.
 */
package unnamed

class BooleanForwardReference3(private val viewModel: DynamicRegistrationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        viewModel.setLoading(p1)
    }
}
