package unnamed

class ErrorForwardReference5(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Every throwable is handed to triggerError without being changed or filtered.
        viewModel.triggerError(p1)
    }
}
