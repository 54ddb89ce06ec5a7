/*
 * Suspending error handler that stores each Throwable it receives in the onboarding view model's
 * errors value.
 */
package unnamed

import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel

class OnboardingErrorHandler(private val viewModel: OnboardingViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        viewModel.errors.value = error
    }
}
