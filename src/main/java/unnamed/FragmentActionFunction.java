/*
 * Performs one of two navigation steps on a stored fragment, chosen by version. Version 0 posts
 * ChangePhone to the account settings view model's navigation. Any other version goes back from
 * the KYC personal details fragment through the nav controller found for it.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc.PersonalDetailsKycFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionFunction implements Function0 {
    public final int version;
    public final BaseViewBindingFragment target;

    @Override
    public final Object invoke() {
        int version = this.version;
        BaseViewBindingFragment frag = this.target;
        // The stored fragment must match the version: an AccountSettingsFragment for 0 and a
        // PersonalDetailsKycFragment otherwise. Otherwise the cast throws ClassCastException.
        switch (version) {
            case 0:
                AccountSettingsFragment accountSettingsFrag = (AccountSettingsFragment) frag;
                AccountSettingsViewModel vm = accountSettingsFrag.getViewModel();
                AccountSettingsViewModel.Destination.ChangePhone dest = AccountSettingsViewModel.Destination.ChangePhone.INSTANCE;
                vm.getNavigation().post(dest);
                break;
            default:
                PersonalDetailsKycFragment detailsFrag = (PersonalDetailsKycFragment) frag;
                // The controller is looked up for this fragment first, and then both the
                // controller and the fragment go to navigateBack.
                NavigationHelper.navigateBack(FragmentNavController.find(detailsFrag), detailsFrag);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes the target before the version.
     */
    public FragmentActionFunction(BaseViewBindingFragment target, int version) {
        this.version = version;
        this.target = target;
    }
}
