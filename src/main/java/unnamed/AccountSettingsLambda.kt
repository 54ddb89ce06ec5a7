/*
 * Suspend callable that pushes the captured checked state into the view model's feature flags as a
 * FeatureUpdate.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel

class AccountSettingsLambda(
    private val presenter: AccountSettingsViewModel,
    private val isChecked: Boolean
) {

    suspend operator fun invoke() {
        presenter.featureFlags.update(FeatureUpdate(enabled = isChecked))
    }
}
