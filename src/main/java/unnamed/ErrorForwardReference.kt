package unnamed

class ErrorForwardReference(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Every error reaches the view model's triggerError unchanged; nothing is swallowed or mapped here.
        viewModel.triggerError(p1)
    }
}
