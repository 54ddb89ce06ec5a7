/*
 * Turns a two-argument call into GameResultViews.ActionButton with the stored result status and
 * action. The host comes from the first argument, plus the value from MortonCode.spreadBits(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda implements Function2 {
    public final ResultStatus state;
    public final Function0 action;

    public StateUpdateLambda(ResultStatus state, Function0 action, int arity) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Function0 fn;
        ResultStatus res;
        StateUpdateLambda lambda = this;
        ViewStateHost host = (ViewStateHost) p1;
        // The second argument is only checked for null; a null throws NullPointerException before
        // the button is rendered.
        p2.getClass();
        int mask = MortonCode.spreadBits(1);
        res = lambda.state;
        fn = lambda.action;
        GameResultViews.ActionButton(res, fn, host, mask);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
