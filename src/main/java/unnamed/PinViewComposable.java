/*
 * Stores a PinViewState and a Modifier so that a later (Composer, Integer) call can render
 * PinScreenKtKt.PinStateText with them and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.pin.PinScreenKtKt;
import com.pelvevan.app.screens.pin.PinViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinViewComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final PinViewState viewState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object host, Object flags) {
        Composer viewStateHost = (Composer) host;
        invoke(viewStateHost, ((Integer) flags).intValue());
        return Unit.INSTANCE;
    }

    public PinViewComposable(PinViewState pinViewState, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.viewState = pinViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    private final void invoke(Composer viewStateHost, int changed) {
        // The stored changedFlags are ORed with 1 before MortonCode.spreadBits, so flags of 6 go
        // in as 7; the last argument is always 0.
        PinScreenKtKt.PinStateText(this.viewState, this.modifier, viewStateHost, MortonCode.spreadBits(this.changedFlags | 1), 0);
    }
}
