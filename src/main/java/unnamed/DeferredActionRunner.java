/*
 * Runs one of three deferred actions, chosen by the type code given at construction. The target
 * must match the class its case casts to, or the call throws ClassCastException.
 */
package unnamed;

import com.pelvevan.app.screens.lobby.w2g.winnings.W2gWinningsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
   public final int type;
   public final Object target;

   public DeferredActionRunner(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Type 0 starts a home refresh through the activity's view model, and type 1 runs the target
      // as a plain Function0. Any other value sends OpenRules navigation from the winnings screen.
      switch(this.type) {
      case 0: {
         LobbyActivityBase activity = (LobbyActivityBase)this.target;
         int defaultIndex = LobbyActivityBase.defaultIndex;
         HomeViewModel viewModel = activity.getViewModel();
         viewModel.getClass();
         ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, null, null, new HomeRefreshBlock(viewModel, null), 15);
         return Unit.INSTANCE;
      }
      case 1:
         ((Function0)this.target).invoke();
         return Unit.INSTANCE;
      default:
         ((W2gWinningsFragment)this.target).getViewModel().navigation.j(com.pelvevan.app.screens.lobby.w2g.winnings.W2gWinningsViewModel.Navigation.OpenRules.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
