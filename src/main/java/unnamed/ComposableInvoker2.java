/*
 * A two-argument function that treats its first argument as a ViewStateHost and calls
 * CardComposables.CardList with the stored card state and list controller. It passes a flags value
 * from MortonCode.spreadBits(9), then returns Unit; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {

    public final CardState cardState;
    public final LazyListController listController;

    public ComposableInvoker2(CardState cardState, LazyListController lazyListController, int i) {
        this.cardState = cardState;
        this.listController = lazyListController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer2 = (ViewStateHost) obj;
        int flags = MortonCode.spreadBits(9);
        CardComposables.CardList(this.cardState, listController, composer2, flags);
        return Unit.INSTANCE;
    }
}
