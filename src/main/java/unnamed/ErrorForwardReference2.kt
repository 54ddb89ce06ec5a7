package unnamed

class ErrorForwardReference2(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Each error goes on to postError2 as is, with no mapping or filtering.
        viewModel.postError2(p1)
    }
}
