/*
 * Callback that needs a non-null Boolean, since the cast or getClass throws otherwise, and always
 * returns Unit.
 */
package unnamed;

import com.pelvevan.app.common.views.AppSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanAction implements Function1 {
    @Override
    public final Object invoke(Object valueArg) {
        ((Boolean) valueArg).getClass();
        int defaultValue;
        defaultValue = AppSwitch.DEFAULT_VALUE;
        return Unit.INSTANCE;
    }
}
