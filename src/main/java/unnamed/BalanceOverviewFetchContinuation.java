/*
 * Continuation that holds the suspended state of BalanceOverviewViewModel.fetchSelectedMethod: the
 * view model, the latest result, the state label and a SelectedMethod kept across suspension.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceOverviewFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BalanceOverviewViewModel this$0;
    public SelectedMethod value;

    public BalanceOverviewFetchContinuation(BalanceOverviewViewModel balanceOverviewViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = balanceOverviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resume, so fetchSelectedMethod
        // continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return BalanceOverviewViewModel.fetchSelectedMethod(this.this$0, this);
    }
}
