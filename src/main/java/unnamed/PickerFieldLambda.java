package unnamed;

import com.pelvevan.featurecommon.view.CommonPickerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerFieldLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The static field is read and discarded. The value passed in is ignored.
        int stableFlags = CommonPickerField.stableFlags;
        return Unit.INSTANCE;
    }
}
