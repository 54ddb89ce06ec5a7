/*
 * Zero-argument callback whose branch is picked by kind when invoked. Kind 0 treats target as an
 * account settings fragment and sends a forgot-PIN menu-item click to its view model. Any other
 * kind treats target as a text field state and sets it to null. Both paths return Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsAction;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountSettingsAction2 implements Function0 {

    public final int kind;
    public final Object target;

    public AccountSettingsAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ((AccountSettingsFragment) this.target).getViewModel()
                        .onAction(new AccountSettingsAction.MenuItemClicked(
                                new SettingsMenuItem.Option(SettingsMenuItem.OptionType.FORGOT_PIN)));
                return Unit.INSTANCE;
            default:
                MutableState2 textFieldState = (MutableState2) this.target;
                textFieldState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
