/*
 * Copies the first name from each non-null user status into the welcome view model's userName. A
 * null status leaves the current name as it is.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.welcome.WelcomeViewModel
import kotlin.coroutines.Continuation

class WelcomeStateCollector(
    @JvmField val viewModel: WelcomeViewModel,
    private val continuation: Continuation<*>? = null,
) : suspend (UserStatus?) -> Unit {

    override suspend fun invoke(userStatus: UserStatus?) {
        if (userStatus != null) {
            viewModel.userName.value = userStatus.firstName
        }
    }
}
