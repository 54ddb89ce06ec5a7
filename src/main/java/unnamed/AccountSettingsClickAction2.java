/*
 * Zero-argument callback that, when invoked, posts the ChangeMarketing destination to the
 * navigation channel of the account settings fragment's view model and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountSettingsClickAction2 implements Function0 {

    public final AccountSettingsFragment fragment;

    public AccountSettingsClickAction2(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().getNavigation().post(com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel.Destination.ChangeMarketing.INSTANCE);
        return Unit.INSTANCE;
    }
}
