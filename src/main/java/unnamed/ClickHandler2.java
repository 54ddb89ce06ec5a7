/*
 * Two-argument callback that draws the action section using the stored state and fallback
 * function, the view-state host passed as first argument and a fixed spreadBits(9) value; it
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickHandler2 implements Function2 {
    public final ActionSectionState callback;
    public final Function0 fallback;

    /**
     * The int argument is not stored or used.
     */
    public ClickHandler2(ActionSectionState actionSectionState, Function0 function0, int i) {
        this.callback = actionSectionState;
        this.fallback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        int spreadBits = MortonCode.spreadBits(9);
        ResponsibleGamingComposablesKt.ActionSection(this.callback, this.fallback, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
