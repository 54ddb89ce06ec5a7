/*
 * A no-argument callback that changes no state and returns Unit; it only reads
 * FiltersPickerField.UNSET_ID into a local.
 */
package unnamed;

import com.pelvevan.casino.ui.view.picker.FiltersPickerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FiltersPickerFieldNoop implements Function0 {
    @Override
    public final Object invoke() {
        int instance = FiltersPickerField.UNSET_ID;
        return Unit.INSTANCE;
    }
}
