/*
 * Wraps a view model so that a suspending Boolean call sets its marketing consent.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel

class BooleanCallbackReference3(private val receiver: RegisterPersonalInfoViewModel) {
    suspend operator fun invoke(booleanValue: Boolean) {
        receiver.setMarketingConsent(booleanValue)
    }
}
