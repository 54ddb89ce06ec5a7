/*
 * Asks the view model's permission state on API 33 and above; older versions report true, as that
 * runtime permission exists only from API 33.
 */
package unnamed

import android.os.Build
import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel

internal class PostNotificationsPermission(
    private val onboardingVM: OnboardingViewModel
) {
    suspend operator fun invoke(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            return onboardingVM.permissions.state.isGranted("android.permission.POST_NOTIFICATIONS")
        } else {
            return true
        }
    }
}
