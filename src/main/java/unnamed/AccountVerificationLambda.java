/*
 * Adapts a Compose content callback to a Function2, so that invoking it renders
 * AccountVerificationContentKt.ProgressHeader with the stored step and modifier. The constructor's
 * middle int is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountVerificationLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int step;

    public AccountVerificationLambda(int step, int unused, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.step = step;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer host = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed but not otherwise used, and the last argument is
        // always MortonCode.spreadBits(1).
        AccountVerificationContentKt.ProgressHeader(this.step, this.modifier, host, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
