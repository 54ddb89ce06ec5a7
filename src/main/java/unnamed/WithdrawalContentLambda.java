/*
 * Two-argument callback that draws WithdrawalScreen.AmountField from the captured state, amount
 * and callbacks in constructor order. It uses the first argument as the ViewStateHost and ignores
 * the second.
 */
package unnamed;

import java.math.BigDecimal;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WithdrawalContentLambda implements Function2{

	@Override
	public final Object invoke(Object obj1, Object obj2) {

		// flags | 1 sets the lowest bit before spreadBits, and the result goes last, after the
		// host.
		int i = MortonCode.spreadBits(this.flags | 1);

		// The first argument must be a ViewStateHost, or the cast throws before the field is
		// drawn.
		WithdrawalScreen.AmountField(this.state,this.enabled,this.amount,this.onAmountChange,this.onDone,this.onCancel,this.changed,this.changed2, (ViewStateHost) obj1, i);

		return Unit.INSTANCE;
	}

	public final ActionScope state;

	public final BigDecimal amount;

	public final Function1 onAmountChange;

	public final Function0 onDone;

	public final Function0 onCancel;

	/**
	 * changed and changed2 are taken from the constructor and forwarded to AmountField unchanged
	 * on every call.
	 */
	public final int changed;

	public final int changed2;

	public final boolean enabled;

	public final int flags;


    public WithdrawalContentLambda(ActionScope state, boolean enabled, BigDecimal amount, Function1 onAmountChange, Function0 onDone, Function0 onCancel, int changed, int changed2, int flags) {

        this.state = state;
        this.enabled = enabled;
        this.amount = amount;
        this.onAmountChange = onAmountChange;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changed2 = changed2;
        this.flags = flags;

    }

}
