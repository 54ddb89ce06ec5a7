/*
 * Wraps one of three deferred actions in a no-argument function, chosen by the type code: run a
 * no-argument function, pass a fixed string to a one-argument function, or start a Timer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner3 implements Function0 {
    public final int $type;
    public final Object target;

    public ActionRunner3(Object target, int type) {
        this.$type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            case 1:
                ((Function1) this.target).invoke("9");
                break;
            // Every type code other than 0 and 1 lands here, so target must then be a Timer or the
            // cast throws ClassCastException.
            default:
                ((Timer) this.target).start(Long.MIN_VALUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
