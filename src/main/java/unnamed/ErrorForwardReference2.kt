package unnamed

class ErrorForwardReference2(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Each error goes on to triggerError as is, with no mapping or filtering.
        viewModel.triggerError(p1)
    }
}
