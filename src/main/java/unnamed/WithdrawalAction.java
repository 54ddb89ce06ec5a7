/*
 * Confirmation action that passes the stored WithdrawalRequest to onConfirm each time it is
 * invoked. The request is fixed when the action is created.
 */
package unnamed;

import com.pelvevan.domain.models.withdrawal.WithdrawalRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WithdrawalAction implements Function0 {
    public final Function1 onConfirm;
    public final WithdrawalRequest request;

    public WithdrawalAction(Function1 onConfirm, WithdrawalRequest withdrawalRequest) {
        this.onConfirm = onConfirm;
        this.request = withdrawalRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onConfirm.invoke(this.request);
        return Unit.INSTANCE;
    }
}
