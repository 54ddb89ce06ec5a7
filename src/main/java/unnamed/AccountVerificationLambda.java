package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountVerificationLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int step;

    /**
     * The first int becomes step. The second int is accepted but never stored.
     */
    public AccountVerificationLambda(int i, int i2, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.step = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer host = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored, and ProgressHeader always receives spreadBits(1).
        AccountVerificationContentKt.ProgressHeader(this.step, this.modifier, host, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
