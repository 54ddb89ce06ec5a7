/*
 * Turns each auth state into contact-screen state: an authorized user loads contact data, any
 * other state sets the error flag.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel

class ContactUsStateCollector(private val owner: ContactUsViewModel) : suspend (AuthState) -> Unit {
    override suspend fun invoke(event: AuthState) {
        owner.isLoading.value = event is AuthState.Authorized
        if (owner.isLoading.value == true) {
            owner.loadContactData()
        } else {
            // The error shows only when the feature flag is off.
            owner.isErrorShown.value = !owner.featureFlags.isFlagEnabled()
        }
    }
}
