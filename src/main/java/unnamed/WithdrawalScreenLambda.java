/*
 * Compose content lambda that draws one payment method item from a captured method, an enabled
 * flag and a completion callback.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawalScreenLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 onDone;
    /**
     * Holds the WithdrawalMethod the item shows, passed as the item's first argument.
     */
    public final WithdrawalMethod viewModel;

    public WithdrawalScreenLambda(WithdrawalMethod withdrawalMethod, boolean z, Function0 function0, int i) {
        this.viewModel = withdrawalMethod;
        this.enabled = z;
        this.onDone = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, which throws on null. The flags get their low bit
        // set first, so flags 2 gives spreadBits(3).
        WithdrawalScreen.PaymentMethodItem(this.viewModel, this.enabled, this.onDone, viewStateHost, MortonCode.spreadBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
