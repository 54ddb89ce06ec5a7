/*
 * Launches the login-data job and then a follow-up ResetBusyStep job, both only when busyFlag was
 * clear.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel
import com.pelvevan.app.screens.mainmenu.main.accountsettings.LoginDataCoroutine

internal fun AccountSettingsViewModel.startAction() {
    // getAndSet lets only the call that flips busyFlag from false start jobs.
    if (!busyFlag.getAndSet(true)) {
        createJobWithGuard(
            onBusy = AccountSettingsBusyStep(this, null),
            onError = AccountSettingsErrorStep(this, null),
            onStart = LoginDataCoroutine(this, null)
        )
        createJobWithGuard(onStart = ResetBusyStep(this, null))
    }
}
