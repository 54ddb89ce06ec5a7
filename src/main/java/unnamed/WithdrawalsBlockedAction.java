/*
 * No-argument callback that gets the fragment's WithdrawalsBlockedViewModel through its delegate
 * and launches a flow that runs EmitOpenAccountVerification on it.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.EmitOpenAccountVerification;
import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedFragment;
import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalsBlockedAction implements Function0{

	@Override
	public final Object invoke() {
		// The delegate is read on each call, so the view model is resolved when the action runs,
		// not when it is built.
		final WithdrawalsBlockedViewModel viewModel = (WithdrawalsBlockedViewModel) this.fragment.viewModel$delegate.getValue();

		// Only the work lambda is supplied; the three handler slots are null, and 15 is passed as
		// the final int.
		ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, 
				null, null, null,
				new EmitOpenAccountVerification(viewModel, null), 15);
		return Unit.INSTANCE;
	}

	public final WithdrawalsBlockedFragment fragment;

	public WithdrawalsBlockedAction(WithdrawalsBlockedFragment fragment) {

		this.fragment = fragment;
    }

}
