package unnamed;

import com.pelvevan.app.screens.pin.PinScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinScreenLambda implements Function2 {
    public final long timeout;
    public final String value;

    @Override
    public final Object invoke(Object composer, Object marker) {
        ViewStateHost composerVal = (ViewStateHost) composer;
        ((Integer) marker).intValue();
        // The marker is ignored, and changed flags built from 1 are always passed.
        PinScreenKt.PinShake(value, timeout, composerVal, Utils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public PinScreenLambda(String value, long timeout, int marker) {
        this.value = value;
        this.timeout = timeout;
    }
}
