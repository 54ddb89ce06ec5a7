/*
 * Function2 that renders VerifyScreen with the callback and cancelable flag captured at
 * construction. It passes the composer and the changed flags returned by MortonCode.spreadBits(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.verify.VerifyScreenKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerifyCodeInvoker implements Function2 {

    public final Function1 callback;
    public final boolean cancelable;

    /**
     * The int argument is accepted but never stored or used.
     */
    public VerifyCodeInvoker(int dummy, Function1 callback, boolean cancelable) {
        this.callback = callback;
        this.cancelable = cancelable;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer viewStateHost = (Composer) composer;
        Integer integer = (Integer) changed;
        // The incoming changed value is only null-checked; the flags passed on are always derived
        // from 1.
        integer.getClass();

        VerifyScreenKtKt.VerifyScreen(
                callback,
                cancelable,
                viewStateHost,
                MortonCode.spreadBits(1));

        return Unit.INSTANCE;
    }

}
