/*
 * No-argument callback that navigates from a fragment chosen by kind. Kind 0 treats the fragment
 * as an account settings fragment and hands the SelfExclusion destination to its view model's
 * navigationEvent. Any other kind treats it as a contact us fragment and calls
 * NavigationHelper.navigate with its nav controller and a null third argument. Each branch returns
 * Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    /**
     * Must match the fragment's type, since each branch casts it and throws ClassCastException
     * otherwise.
     */
    public final int kind;
    public final BaseViewBindingFragment fragment;

    public NavigateAction(BaseViewBindingFragment baseViewBindingFragment, int kind) {
        this.kind = kind;
        this.fragment = baseViewBindingFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseViewBindingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ((AccountSettingsFragment) fragment).getViewModel().navigationEvent.j(AccountSettingsViewModel.Destination.SelfExclusion.INSTANCE);
                return Unit.INSTANCE;
            default:
                ContactUsFragment contactUsFragment = (ContactUsFragment) fragment;
                NavigationHelper.navigate(FragmentNavController.findNavController(contactUsFragment), contactUsFragment, null);
                return Unit.INSTANCE;
        }
    }
}
