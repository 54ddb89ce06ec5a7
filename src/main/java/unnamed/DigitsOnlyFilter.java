/*
 * Filters text input so that only all-digit strings reach the stored state, while every string,
 * digits or not, is still forwarded to the change callback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DigitsOnlyFilter implements Function1 {
    public final Function1 onValueChanged;
    public final MutableState digitsState;

    public DigitsOnlyFilter(MutableState digitsState, Function1 onValueChanged) {
        this.onValueChanged = onValueChanged;
        this.digitsState = digitsState;
    }

    @Override
    public final Object invoke(Object valueArg) {
        String value = (String) valueArg;
        value.getClass();
        // For input "12a" the state keeps its previous value, but the callback below still
        // receives "12a".
        if (TextUtils.isDigitsOnly(value)) {
            this.digitsState.setValue(value);
        }
        this.onValueChanged.invoke(value);
        return Unit.INSTANCE;
    }
}
