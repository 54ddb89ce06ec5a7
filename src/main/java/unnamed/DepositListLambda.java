/*
 * One-argument callback with two modes, chosen by the constructor used. Kind 0 forwards a captured
 * StateKey's value to the selection callback when handed a postcode suggestion. Kind 1 fills a
 * lazy list with one item per payment of a ready deposit state. The data field holds either the
 * StateKey or the ReadyState, so the cast in invoke relies on kind matching the constructor that
 * set it.
 */
package unnamed;

import java.util.List;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositListLambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Function1 onSelect;

    public DepositListLambda(Function1 function1, StateKey stateKey) {
        this.kind = 0;
        this.onSelect = function1;
        this.data = stateKey;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.onSelect;
        Object data = this.data;
        switch (kind) {
            case 0:
                StateKey stateKey = (StateKey) data;
                ((PostcodeSuggestion) obj).getClass();
                function1.invoke(stateKey.value);
                return Unit.INSTANCE;
            default:
                DepositViewModel.DepositState.ReadyState readyState = (DepositViewModel.DepositState.ReadyState) data;
                LazyScope lazyScope = (LazyScope) obj;
                lazyScope.getClass();
                // Item count, key lambda and content lambda all read this same list, so items stay
                // aligned by index.
                List list = readyState.payments;
                int size = list.size();
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(list);
                ItemContentLambda itemContentLambda = new ItemContentLambda(list, readyState, function1);
                lazyScope.items(size, null, itemKeyLambda, new ComposableLambda2(-1091073711, itemContentLambda, true));
                return Unit.INSTANCE;
        }
    }

    public DepositListLambda(DepositViewModel.DepositState.ReadyState readyState, Function1 function1) {
        this.kind = 1;
        this.data = readyState;
        this.onSelect = function1;
    }
}
