/*
 * One-argument callback that wraps the input text in a ChangeBankTransferBankCode action and
 * passes that action to onSubmit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalAction;

public final class WithdrawalInputHandler implements Function1{

	@Override
	public final Object invoke(Object input) {
		// The input must be a String or null; any other type throws ClassCastException before
		// onSubmit is called.
		String text = (String) input;
		WithdrawalAction.ChangeBankTransferBankCode changeBankTransferBankCode = new WithdrawalAction.ChangeBankTransferBankCode(text);
		this.onSubmit.invoke(changeBankTransferBankCode);
		return Unit.INSTANCE;
	}

	public final Function1 onSubmit;


    public WithdrawalInputHandler(Function1 onSubmit) {

        this.onSubmit = onSubmit;

    }

}
