/*
 * When invoked, reads the holder's current id and passes it to onValue. The id is read at call
 * time, not captured when the action is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueAction implements Function0 {
    public final Function1 onValue;
    public final Provider holder;

    public LongValueAction(Function1 onValue, Provider holder) {
        this.onValue = onValue;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Long id = this.holder.getId();
        this.onValue.invoke(id);
        return Unit.INSTANCE;
    }
}
