/*
 * Toggle callback that unboxes a Boolean and launches a SetSettingCoroutine carrying that value
 * for the account settings view model, using the shared flow-launch helper.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSettingsToggleHandler implements Function1 {

    public final AccountSettingsFragment fragment;

    public AccountSettingsToggleHandler(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean value = (Boolean) o;
        AccountSettingsViewModel viewModel = this.fragment.getViewModel();
        // getClass() only makes a missing view model fail with a NullPointerException before the
        // launch.
        viewModel.getClass();
        ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, null, null, new SetSettingCoroutine(viewModel, value, null), 15);
        return Unit.INSTANCE;
    }
}
