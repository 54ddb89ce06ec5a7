/*
 * Zero-argument callback that writes System.currentTimeMillis() through setLong on the key-value
 * store of the LoginSelectionFragment's view model, and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.login.LoginSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSelectionClickHandler implements Function0<Unit> {
    public final LoginSelectionFragment fragment;

    public LoginSelectionClickHandler(LoginSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().getKeyValueStore().setLong(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
