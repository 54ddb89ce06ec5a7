package unnamed

import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OnboardingAdIdCheck(
    private val flagRef: Ref.BooleanRef,
    private val screen: OnboardingViewModel,
) {
    /**
     * Suspends until the permission check finishes, then stores its result in the shared flag.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the permission check as a child coroutine and stores its result.
        flagRef.element = d11.a(
            scope,
            null,
            { screen.permissions.checker.hasPermission("com.google.android.gms.permission.AD_ID") },
            3,
        ).v()
    }
}
