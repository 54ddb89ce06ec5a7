package unnamed

class ErrorForwardReference6(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Any error reaches triggerError as is; nothing is caught or replaced.
        viewModel.triggerError(p1)
    }
}
