/*
 * A no-argument callback that sends CloseDeposit to the deposit view model each time it is
 * invoked, then returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositCloseAction implements Function0 {
   public final DepositViewModel viewModel;

   public DepositCloseAction(DepositViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.onAction(DepositAction.CloseDeposit.INSTANCE);
      return Unit.INSTANCE;
   }
}
