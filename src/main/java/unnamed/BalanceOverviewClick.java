/*
 * Click listener that sends every click to the balance overview screen's view model. It looks the
 * view model up through getViewModel on each click rather than holding it.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewFragment;

public final class BalanceOverviewClick implements View.OnClickListener {
    /**
     * The fragment whose view model receives the details request.
     */
    public final BalanceOverviewFragment fragment;

    public BalanceOverviewClick(BalanceOverviewFragment balanceOverviewFragment) {
        this.fragment = balanceOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Always shows the playable cash details, whichever view was clicked.
        this.fragment.getViewModel().showDetails(BalanceDetails.PlayableCash);
    }
}
