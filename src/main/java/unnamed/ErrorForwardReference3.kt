package unnamed

class ErrorForwardReference3(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Errors are not handled here; they all go straight to triggerError.
        viewModel.triggerError(p1)
    }
}
