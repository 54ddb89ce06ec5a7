package unnamed

import kotlin.Unit

class SetFlagLambda(
    val viewModel: KycEmailVerificationViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(isLoading: Boolean) {
        val state = viewModel.state
        // Retries until the state is swapped without a concurrent change.
        do {
            val value = state.value
        } while (!state.compareAndSet(value, (value as EmailVerificationState).copy(isLoading = isLoading)))
    }
}
