/*
 * Click handler that acts only while the view model's initialized flag is false. It then sends
 * navigation to a date-range picker seeded with the current range, the MONTHS unit and 6, and
 * launches ResetBusyStep on the view model.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData;
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment;
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionSummaryRangeAction implements Function1 {
   public final TransactionSummaryFragment fragment;

   public TransactionSummaryRangeAction(TransactionSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      TransactionSummaryFragment fragment = this.fragment;
      ((View)it).getClass();
      TransactionSummaryViewModel vm = fragment.getViewModel();
      vm.getClass();
      // getAndSet checks and sets the flag in one atomic step, so of two rapid clicks only the
      // first navigates and launches.
      if (!vm.initialized.getAndSet(true)) {
         vm.navigation.send(new TransactionSummaryViewModel.Navigation.RangeNavigation(new DateRangePickerData(ViewModelFlowHelpers.requireValue(vm.dateRange), DateRangePickerData.PeriodUnit.MONTHS, 6)));
         ViewModelLaunch.launch(vm, null, null, null, new ResetBusyStep(vm, null), 15);
      }

      return Unit.INSTANCE;
   }
}
