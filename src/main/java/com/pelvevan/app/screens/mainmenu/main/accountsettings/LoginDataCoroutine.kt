/*
 * Extension on AccountSettingsViewModel for the password action. It logs an analytics event, then
 * either navigates to password change when the account config is dismissible, or requests a reset
 * for the stored login and opens the reset screen with that login.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel.Destination
import unnamed.AnalyticsEvent

internal suspend fun AccountSettingsViewModel.login() {
    eventLogger.track(AnalyticsEvent.ChangePasswordView)
    if (accountConfig.isDismissible()) {
        navigationEvent.post(Destination.ChangePassword)
    } else {
        val login = settingsRepository.loginStore.loginData()?.login ?: ""
        resourceProvider.repository.requestReset(login)
        val directions = Destination.ResetPassword(login)
        navigationEvent.post(directions)
    }
}
