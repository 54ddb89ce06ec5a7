package unnamed

class ErrorForwardReference5(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Every throwable is handed to postError2 without being changed or filtered.
        viewModel.postError2(p1)
    }
}
