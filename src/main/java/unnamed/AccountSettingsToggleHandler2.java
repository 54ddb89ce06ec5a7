/*
 * Toggle callback that turns a checked state into a launch of AccountSettingsLambda on the
 * fragment's account settings view model.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSettingsToggleHandler2 implements Function1 {
    public final AccountSettingsFragment fragment;

    public AccountSettingsToggleHandler2(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        // The argument must be a Boolean; any other type throws ClassCastException before anything
        // is launched.
        boolean enabled = ((Boolean) checked).booleanValue();
        // The view model is fetched from the fragment on every toggle rather than held, so it
        // follows whatever the fragment returns at that moment.
        AccountSettingsViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, null, null, new AccountSettingsLambda(viewModel, enabled, null), 15);
        return Unit.INSTANCE;
    }
}
