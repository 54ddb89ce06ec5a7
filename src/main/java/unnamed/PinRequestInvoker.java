/*
 * Renders the PIN lockout content by passing the first invoke argument, cast to Composer, to
 * PinScreenKtKt.LockoutContent with the stored pinMode and callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.pin.PinScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinRequestInvoker implements Function2 {

    public final int pinMode;

    public final Function1 callback;

    public final int flags;

    public PinRequestInvoker(int pinMode, int flags, Function1 callback) {
        this.pinMode = pinMode;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object flags) {
        Composer viewHost = (Composer) host;
        // The flag value comes from the field, not the second argument. Bit 0 is forced on before
        // MortonCode.spreadBits, so stored flags 4 become 5.
        int changedFlags = MortonCode.spreadBits(this.flags | 1);
        PinScreenKtKt.LockoutContent(this.pinMode, this.callback, viewHost, changedFlags);
        return Unit.INSTANCE;
    }

}
