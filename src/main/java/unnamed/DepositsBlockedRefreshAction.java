/*
 * A no-argument callback that, each time it is invoked, gets the fragment's view model and
 * launches an EmitOpenAccountVerification coroutine on it through the shared flow helper.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedFragment;
import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedViewModel;
import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.EmitOpenAccountVerification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositsBlockedRefreshAction implements Function0 {
   public final DepositsBlockedFragment fragment;

   public DepositsBlockedRefreshAction(DepositsBlockedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The view model is read through the fragment's delegate on every call and is not kept in
      // this object.
      DepositsBlockedViewModel viewModel = (DepositsBlockedViewModel)this.fragment.viewModel$delegate.getValue();
      viewModel.getClass();
      EmitOpenAccountVerification verification = new EmitOpenAccountVerification(viewModel, null);
      // Unlike HelpUploadCallback, no error handler is supplied here. The remaining nulls and the
      // mask are left to the helper's defaults.
      ViewModelFlowHelpers.launchFlowWithDefaults$default(viewModel, null, null, null, verification, 15);
      return Unit.INSTANCE;
   }
}
