/*
 * Runs the notification permission check in a child coroutine of the given scope, waits for it,
 * and writes the answer into the shared boolean reference.
 */
package unnamed

import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class NotificationPermissionCheck(
    private val postNotificationsPermission: Ref.BooleanRef,
    private val onboardingViewModel: OnboardingViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val async = async { PostNotificationsPermission(onboardingVM = onboardingViewModel).invoke() }
        postNotificationsPermission.element = async.await()
    }
}
