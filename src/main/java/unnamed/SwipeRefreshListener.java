/*
 * Swipe-to-refresh listener that signals the transaction summary view model by setting its
 * refresh-request flag to true on each pull.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TransactionSummaryFragment fragment;

    public SwipeRefreshListener(TransactionSummaryFragment transactionSummaryFragment) {
        this.fragment = transactionSummaryFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // TRUE is set on every pull, even when the flag is already true. Whatever observes the
        // flag decides what a repeat means.
        this.fragment.getViewModel().refreshRequested.setValue(Boolean.TRUE);
    }
}
