/*
 * Posts the UploadDocuments destination to the navigation of the fragment's view model when
 * invoked, turning a click into a navigation request.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountSettingsClickAction implements Function0 {
    public final AccountSettingsFragment fragment;

    public AccountSettingsClickAction(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().getNavigation().post(AccountSettingsViewModel.Destination.UploadDocuments.INSTANCE);
        // Returns Unit because the Kotlin Function0 contract needs a result even for a
        // side-effect-only callback.
        return Unit.INSTANCE;
    }
}
