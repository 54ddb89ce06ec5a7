/*
 * No-argument callback that sends DepositAction.Deposit to the stored action handler each time it
 * runs, then returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCallback implements Function0 {
   public final Function1 callback;

   public ConfirmCallback(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(DepositAction.Deposit.INSTANCE);
      return Unit.INSTANCE;
   }
}
