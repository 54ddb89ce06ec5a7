/*
 * Asks the account settings screen to open play limits. Calling it posts the PlayLimits
 * destination to the navigation of the fragment's view model, and it returns Unit so it can serve
 * as a no-argument Kotlin callback.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountSettingsAction implements Function0 {
    public final AccountSettingsFragment fragment;

    public AccountSettingsAction(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fragment's view model is looked up on each call, not when the action is built.
        this.fragment.getViewModel().getNavigation().post(AccountSettingsViewModel.Destination.PlayLimits.INSTANCE);
        return Unit.INSTANCE;
    }
}
