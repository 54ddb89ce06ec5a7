/*
 * Composable callback that renders the progress cards through ProgressCards.render from the stored
 * model and callbacks. Its flags come from RecomposeFlags.update(9), not from the incoming changed
 * value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressRenderer implements Function2 {
    public final CardState $model;
    public final CardCallbacks $callbacks;

    public ProgressRenderer(final CardState model, final CardCallbacks callbacks, final int n) {
        this.$model = model;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        ProgressCards.render(this.$model, this.$callbacks, (ViewStateHost)o, RecomposeFlags.update(9));
        return Unit.INSTANCE;
    }
}
