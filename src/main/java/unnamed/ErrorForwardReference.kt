package unnamed

class ErrorForwardReference(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Every error reaches postError2 unchanged; nothing is swallowed or mapped here.
        viewModel.postError2(p1)
    }
}
