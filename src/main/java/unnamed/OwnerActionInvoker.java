/*
 * Placement lambda that places the captured owner at offset (0, 0) within whatever placement scope
 * it is invoked with, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnerActionInvoker implements Function1 {
    public final DrawScope2 $owner;

    public OwnerActionInvoker(DrawScope2 owner) {
        this.$owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        DrawScope2.PlacementScope.place((DrawScope2.PlacementScope) scope, this.$owner, 0, 0);
        return Unit.INSTANCE;
    }
}
