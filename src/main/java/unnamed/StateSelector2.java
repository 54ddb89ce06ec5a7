/*
 * Function1 whose branch is chosen by selector. Selector 0 only null-checks its TransitionScope
 * argument and builds a SizeProvider from enter and exit tweens of 220 and 120. Any other value
 * returns the value field of a ValueHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateSelector2 implements Function1 {
    public final int selector;

    public StateSelector2(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                ((TransitionScope) obj).getClass();
                return new SizeProvider(TransitionDefaults.enterTransition(AnimationSpecsKt.tween(220, 0, null, 6), 2), TransitionDefaults.exitTransition(AnimationSpecsKt.tween(120, 0, null, 6), 2));
            default:
                ValueHolder holder = (ValueHolder) obj;
                holder.getClass();
                return holder.value;
        }
    }
}
