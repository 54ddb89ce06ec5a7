package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositCloseAction implements Function0 {
   public final DepositViewModel depositHandler;

   public DepositCloseAction(DepositViewModel depositHandler) {
      this.depositHandler = depositHandler;
   }

   @Override
   public final Object invoke() {
      // Every call sends the same Close action and returns Unit to meet the Function0 contract.
      this.depositHandler.onAction(DepositAction.CloseDeposit.INSTANCE);
      return Unit.INSTANCE;
   }
}
