package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerFieldLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The value passed in is ignored.
        return Unit.INSTANCE;
    }
}
