package unnamed

class ErrorForwardReference4(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // The throwable reaches postError2 unchanged; no error type is dropped here.
        viewModel.postError2(p1)
    }
}
