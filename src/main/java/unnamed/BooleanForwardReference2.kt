/*
 * Hands every Boolean it is given straight to the view model's setLoading.
 */
package unnamed

class BooleanForwardReference2(private val viewModel: DynamicRegistrationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        viewModel.setLoading(p1)
    }
}
