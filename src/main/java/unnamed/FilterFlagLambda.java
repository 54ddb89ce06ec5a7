package unnamed;

import com.pelvevan.casino.ui.view.picker.FiltersPickerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterFlagLambda implements Function0 {
    /**
     * No-argument callback used only for its side effect.
     */
    public FilterFlagLambda() {
    }

    @Override
    public final Object invoke() {
        // Reads the static field, which makes sure FiltersPickerField is loaded
        int stateFlags = FiltersPickerField.stateFlags;
        return Unit.INSTANCE;
    }
}
