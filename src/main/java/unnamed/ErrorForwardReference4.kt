package unnamed

class ErrorForwardReference4(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // The throwable reaches the view model's triggerError unchanged; no error type is dropped here.
        viewModel.triggerError(p1)
    }
}
