package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment;

/**
 * Pull-to-refresh sets the refresh flag to true. The view model is expected to observe it and
 * reset it.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.f {
    public final TransactionSummaryFragment fragment;

    public SwipeRefreshListener(TransactionSummaryFragment transactionSummaryFragment) {
        this.fragment = transactionSummaryFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.f
    public final void a() {
        this.fragment.getViewModel().refreshRequested.setValue(Boolean.TRUE);
    }
}
