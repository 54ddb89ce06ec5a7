/*
 * Suspending Boolean consumer that forwards each value to LoginViewModel2.setSignedIn.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2

class ResponsibleGamingCollector(
    private val viewModel: LoginViewModel2
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.setSignedIn(value)
    }
}
