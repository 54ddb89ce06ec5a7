/*
 * Builds a coroutine block that syncs analytics first and then lets the view model choose
 * navigation from the login response and rememberMe.
 */
package unnamed

import com.pelvevan.app.screens.auth.fittoplay.FitToPlayViewModel
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.CoroutineScope

internal fun loginSuspendLambda(
    viewModel: FitToPlayViewModel,
    response: LoginData,
    rememberMe: Boolean,
): suspend CoroutineScope.() -> Unit = {
    viewModel.appConfig.analytics.sync()
    viewModel.decideNavigation(response, rememberMe)
}
