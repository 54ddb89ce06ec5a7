/*
 * Captures the arguments of one RegistrationScreens.MethodList call and replays that call each
 * time the function is invoked with a ViewStateHost. The second argument is an Integer that is
 * only checked for null. The flags passed on come from the captured $$changed value instead.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableListLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final ArrayList $subscription;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final int $$changed;

    public ComposableListLambda(androidx.compose.ui.Modifier modifier, ArrayList subscription, boolean enabled, Function1 onClick, int changed) {
        this.$modifier = modifier;
        this.$subscription = subscription;
        this.$enabled = enabled;
        this.$onClick = onClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ViewStateHost host = (ViewStateHost) first;
        ((Integer) second).getClass();
        // Sets the low bit of the captured flags before passing them through spreadBits. For
        // example, a captured 6 becomes 7, and 7 stays 7.
        int changed = MortonCode.spreadBits($$changed | 1);
        RegistrationScreens.MethodList($modifier, $subscription, $enabled, $onClick, host, changed);
        return Unit.INSTANCE;
    }
}
