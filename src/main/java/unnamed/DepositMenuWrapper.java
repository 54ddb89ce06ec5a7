/*
 * Adapts a payment-method pick into a deposit action: the chosen PaymentMethodItem is wrapped in
 * PaymentMethodSelected and passed to the stored handler.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositMenuWrapper implements Function1 {
    public final Function1 block;

    public DepositMenuWrapper(Function1 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object item) {
        PaymentMethodItem paymentMethod = (PaymentMethodItem) item;
        // Throws on a null item before any action is built or sent.
        paymentMethod.getClass();
        DepositAction.PaymentMethodSelected action = new DepositAction.PaymentMethodSelected(paymentMethod);
        this.block.invoke(action);
        return Unit.INSTANCE;
    }
}
