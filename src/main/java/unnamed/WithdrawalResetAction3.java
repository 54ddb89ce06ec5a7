package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalResetAction3 implements Function0 {
   public final WithdrawalViewModel fragment;
   public final MutableState2 state;

   public WithdrawalResetAction3(WithdrawalViewModel fragment, MutableState2 state) {
      this.fragment = fragment;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Clears the held state before asking the view model to refresh, so the state is empty when
      // refresh runs.
      state.setValue(null);
      WithdrawalViewModel.refresh(fragment);
      return Unit.INSTANCE;
   }
}
