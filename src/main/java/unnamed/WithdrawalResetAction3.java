/*
 * Reset callback that sets the held compose state to null, then reloads payment methods through
 * the view model with a null argument, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalResetAction3 implements Function0 {
   public final WithdrawalViewModel viewModel;
   public final MutableState state;

   public WithdrawalResetAction3(WithdrawalViewModel viewModel, MutableState state) {
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      state.setValue(null);
      viewModel.loadPaymentMethods(null);
      return Unit.INSTANCE;
   }
}
