/*
 * Keeps the last throwable passed to run and posts it to the owner's errors.
 */
package unnamed

import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel

class OnboardingErrorHandler2(
    private val owner: OnboardingViewModel,
    private var error: Throwable? = null,
) {
    suspend fun run(throwable: Throwable) {
        error = throwable
        owner.errors.postValue(throwable)
    }
}
