/*
 * No-argument callback whose action depends on kind. Kind 0 builds a ChangeCurrency balance action
 * from the first item of a CurrencyCode and passes it to a Function1, then returns Unit. Any other
 * kind returns whatever a lookup handler gives for a string.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction2 implements Function0 {
    /**
     * Only 0 is special-cased; every other value takes the lookup branch, so target and argument
     * must have the matching types.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingFunction2(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj2 = this.argument;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                CurrencyCode currencyCode = (CurrencyCode) obj2;
                // Only the first currency item is used, so items must hold at least one.
                CurrencyCode.CurrencyItem firstCurrency = currencyCode.items.get(0);
                BalanceAction.ChangeCurrency event = new BalanceAction.ChangeCurrency(firstCurrency);
                function1.invoke(event);
                return Unit.INSTANCE;
            default:
                LookupRepository.LookupHandler handler = (LookupRepository.LookupHandler) obj;
                String text = (String) obj2;
                // The handler's result is returned as is, unlike case 0, which returns Unit.
                return handler.lookup(text);
        }
    }
}
