/*
 * Kotlin two-argument function object that renders FormComposables.ResendCodeLabel with the
 * captured modifier, int value and action when invoked with a ViewStateHost. Its flags argument is
 * always MortonCode.spreadBits(7). The last constructor argument is not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int value;
    public final Function0 action;

    public ComposeLambdaInvoker(androidx.compose.ui.Modifier modifier, int value, Function0 action, int i) {
        this.modifier = modifier;
        this.value = value;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        int changed = MortonCode.spreadBits(7);
        FormComposables.ResendCodeLabel(this.modifier, value, this.action, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
