/*
 * Removes the three stored login PIN entries from settings in one edit, then calls
 * onChangePasswordClicked2 on the view model.
 */
package unnamed

import androidx.core.content.edit
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel

suspend fun clearLoginPinAction(accountSettings: AccountSettingsViewModel) {
    accountSettings.scope.settings.edit {
        remove("KEY_LOGIN_PIN_KEY")
        remove("KEY_LOGIN_PIN_SALT")
        remove("KEY_LOGIN_PIN_ID")
    }
    accountSettings.onChangePasswordClicked2()
}
