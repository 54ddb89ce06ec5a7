/*
 * Runs one of three fixed actions on a stored target, chosen by mode, and always returns Unit. The
 * target's real type must match the mode, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegateActionFunction implements Function0 {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        Object target = this.target;
        // Mode 0 asks the account settings view model to observe settings. Mode 1 sets a Compose
        // state to false. Any other mode, for example 2 or -1, sends "backspace" to a one-argument
        // callback.
        switch (this.mode) {
            case 0:
                ((AccountSettingsFragment) target).getViewModel().observeSettings();
                break;
            case 1:
                MutableState flag = (MutableState) target;
                flag.setValue(Boolean.FALSE);
                break;
            default:
                String key = "backspace";
                ((Function1) target).invoke(key);
                break;
        }
        return result;
    }

    /**
     * The constructor takes the target first and then the mode.
     */
    public DelegateActionFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
