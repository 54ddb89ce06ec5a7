/*
 * Replays a WithdrawalScreen.SelectedMethodSection call with the captured payment method and
 * enabled flag when invoked with a ViewStateHost and an Integer.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawalContentFunction implements Function2 {
    public final PaymentMethodItem viewState;
    public final boolean isEnabled;
    public final int changedFlags;

    public WithdrawalContentFunction(PaymentMethodItem paymentMethodItem, boolean bl, int n) {
        this.viewState = paymentMethodItem;
        this.isEnabled = bl;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (ViewStateHost)object;
        ((Integer)object2).intValue();
        // The passed Integer is only unboxed as a null check. The flags come from changedFlags
        // with its lowest bit set, passed through MortonCode.spreadBits.
        int n = this.changedFlags;
        n = MortonCode.spreadBits(n | 1);
        WithdrawalScreen.SelectedMethodSection(this.viewState, this.isEnabled, (ViewStateHost)object, n);
        return Unit.INSTANCE;
    }
}
