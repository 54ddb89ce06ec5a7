/*
 * Click handler for the limit reaffirmation dialog. Each click takes the dialog's current view
 * model and starts its submit work through ViewModelFlowHelpers.launchFlowWithDefaults, with a new
 * LimitReaffirmationSubmitLambda built for every click.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog;
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationSubmitLambda;
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LimitReaffirmationClickHandler implements Function1 {
   public final LimitReaffirmationDialog dialog;

   public LimitReaffirmationClickHandler(LimitReaffirmationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object materialMenuView) {
      ((View)materialMenuView).getClass();
      LimitReaffirmationDialog limitReaffirmationDialog = this.dialog;
      LimitReaffirmationViewModel viewModel = limitReaffirmationDialog.getViewModel();
      // The getClass calls throw NullPointerException for a null view or view model before
      // anything is launched.
      viewModel.getClass();
      ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, null, null, new LimitReaffirmationSubmitLambda(viewModel, null), 15);
      return Unit.INSTANCE;
   }

}
