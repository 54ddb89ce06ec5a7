/*
 * Single-argument callback whose behavior is chosen by kind: kind 0 styles the given text paint
 * for the login fragment, any other kind asks a helper to launch work on the withdrawal view model
 * for a transaction status. Each branch casts target and the argument to its own types:
 * LoginFragment and TextPaint, or WithdrawalViewModel and TransactionStatus.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.auth.login.LoginFragment;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.ActionDispatcher;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingAction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Fragment loginFragment = (LoginFragment) obj2;
                Paint textPaint = (TextPaint) obj;
                textPaint.getClass();
                // Removes the underline and sets a color resolved from the fragment's context;
                // requireContext throws if the fragment is not attached.
                textPaint.setUnderlineText(false);
                textPaint.setColor(loginFragment.requireContext().getColor(2131101287));
                return Unit.INSTANCE;
            default:
                WithdrawalViewModel withdrawalViewModel = (WithdrawalViewModel) obj2;
                TransactionStatus transactionStatus = (TransactionStatus) obj;
                transactionStatus.getClass();
                withdrawalViewModel.getClass();
                // The dispatcher carries the view model and the status; its third argument is
                // null.
                ViewModelFlowHelpers.launchFlowWithDefaults(
                        withdrawalViewModel,
                        null,
                        null,
                        null,
                        new ActionDispatcher(withdrawalViewModel, transactionStatus, null),
                        15);
                return Unit.INSTANCE;
        }
    }
}
