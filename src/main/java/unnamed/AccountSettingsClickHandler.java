/*
 * Kotlin one-argument click callback for the account settings screen: it posts the delete-account
 * destination to the fragment's view model navigation and returns Unit.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSettingsClickHandler implements Function1 {
    public final AccountSettingsFragment fragment;

    public AccountSettingsClickHandler(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override
    public final Object invoke(Object view) {
        ((View) view).getClass();
        this.fragment.getViewModel().getNavigation().post(AccountSettingsViewModel.Destination.DeleteAccount.INSTANCE);
        return Unit.INSTANCE;
    }
}
