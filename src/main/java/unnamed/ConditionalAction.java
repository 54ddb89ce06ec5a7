/*
 * A Compose lambda that renders ActionButtons.Content with the primary and secondary callbacks. It
 * reads the incoming change int but passes MortonCode.updateChangedFlags(1) instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalAction implements Function2 {
    /**
     * Forwarded unchanged to ActionButtons.Content on every invocation.
     */
    public final Function0<Unit> onPrimary;
    public final Function0<Unit> onSecondary;

    public ConditionalAction(Function0<Unit> function0, Function0<Unit> function02, int i) {
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        ActionButtons.Content(this.onPrimary, this.onSecondary, viewStateHost, MortonCode.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
