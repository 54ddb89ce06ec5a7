/*
 * A Compose lambda that renders SetNewPasswordScreen with the stored view model and enabled flag.
 * The incoming change int is read but not forwarded; fixed bits from MortonCode.spreadBits(9) are
 * passed instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordKtKt;
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordAction implements Function2 {
    /**
     * Captured at construction and passed to the screen on every invocation of this block.
     */
    public final SetNewPasswordViewModel viewModel;
    public final boolean enabled;

    public SetNewPasswordAction(SetNewPasswordViewModel setNewPasswordViewModel, boolean enabled, int changedBits) {
        this.viewModel = setNewPasswordViewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer viewStateHost = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = MortonCode.spreadBits(9);
        SetNewPasswordKtKt.SetNewPasswordScreen(this.viewModel, this.enabled, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
