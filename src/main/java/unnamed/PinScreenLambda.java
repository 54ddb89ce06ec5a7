/*
 * Compose function object that calls PinScreenKtKt.PinShake with the captured value and timeout
 * each time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.pin.PinScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinScreenLambda implements Function2 {
    public final long timeout;
    public final String value;

    @Override
    public final Object invoke(Object composer, Object marker) {
        Composer composerVal = (Composer) composer;
        ((Integer) marker).intValue();
        // The flags argument passed to PinShake is the constant 1 run through
        // MortonCode.spreadBits.
        PinScreenKtKt.PinShake(value, timeout, composerVal, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }

    public PinScreenLambda(String value, long timeout, int marker) {
        this.value = value;
        this.timeout = timeout;
    }
}
