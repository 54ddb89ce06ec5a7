/*
 * Boolean callback for fragments whose behavior is set by n. A value of 0 makes it the account
 * settings toggle, and any other value makes it the contact-us loading overlay switch.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback2 implements Function1 {
    public final int n;
    public final BaseFragment fragment;

    public ToggleCallback2(BaseFragment baseFragment, int i) {
        this.n = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.n;
        Object obj2 = Unit.INSTANCE;
        BaseFragment baseFragment = this.fragment;
        // The fragment must match its branch, AccountSettingsFragment for 0 and ContactUsFragment
        // otherwise, or the cast fails.
        switch (i) {
            case 0:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) baseFragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AccountSettingsViewModel viewModel = accountSettingsFragment.getViewModel();
                viewModel.getClass();
                // Hands a ToggleSettingAction built from the new state to the view model's flow
                // launcher. The null arguments and 15 are passed through to
                // launchFlowWithDefaults$default.
                ViewModelFlowHelpers.launchFlowWithDefaults$default(viewModel, null, null, null, new ToggleSettingAction(viewModel, booleanValue, null), 15);
                break;
            // true shows the overlay with View.VISIBLE (0), and false removes it from layout with
            // View.GONE (8).
            default:
                ((ContactUsBinding) ((ContactUsFragment) baseFragment).getBinding()).loadingOverlay.root.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                break;
        }
        return obj2;
    }
}
