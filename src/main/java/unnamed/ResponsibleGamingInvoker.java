/*
 * Replays ResponsibleGamingContent with the type, value, enabled flag and change callback captured
 * at construction, using the Composer supplied at invoke time. The constructor's last int is
 * discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResponsibleGamingInvoker implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChanged;
    public final int type;
    public final int value;

    public ResponsibleGamingInvoker(int type, int value, boolean enabled, Function1 onValueChanged, int unused) {
        this.type = type;
        this.value = value;
        this.enabled = enabled;
        this.onValueChanged = onValueChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        Composer viewStateHost = (Composer) composer;
        ((Number) changedArg).intValue();
        // Flags come from spreadBits(1) on every call. The changed argument is read and ignored.
        int changed = MortonCode.spreadBits(1);
        ResponsibleGamingDialogComposablesKt.ResponsibleGamingContent(this.type, this.value, this.enabled, this.onValueChanged, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
