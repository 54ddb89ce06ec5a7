/*
 * Rendering callback that, when invoked with a composer, draws the account settings route for the
 * view model captured at construction and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsScreenKt;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsContent implements Function2 {
    public final AccountSettingsViewModel viewModel;

    public AccountSettingsContent(AccountSettingsViewModel accountSettingsViewModel, int changed) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // The incoming flags are only unboxed, which throws if they are not an Integer; the flags
        // actually passed on are always spreadBits(9).
        int flags = MortonCode.spreadBits(9);
        AccountSettingsScreenKt.AccountSettingsRoute(this.viewModel, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
