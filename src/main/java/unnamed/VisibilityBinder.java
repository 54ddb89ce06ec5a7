/*
 * Function1 that turns a Boolean into a UI state change on a captured fragment, depending on kind.
 * Kind 0 shows or hides the contact-us call item, and any other kind enables or disables
 * pull-to-refresh on the transaction summary. Both branches read the fragment's current view
 * binding, so they must run only while that binding exists.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment;
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityBinder implements Function1 {
    public final int kind;
    public final BaseViewBindingFragment fragment;

    public VisibilityBinder(BaseViewBindingFragment baseViewBindingFragment, int i) {
        this.kind = i;
        this.fragment = baseViewBindingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.fragment;
                Boolean bool = (Boolean) obj;
                // The binding is read before the Boolean null check, so a missing binding fails
                // first.
                View root = ((ContactUsBinding) contactUsFragment.getBinding()).callItem.root;
                bool.getClass();
                // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so a hidden item
                // takes no layout space.
                root.setVisibility(bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                TransactionSummaryFragment transactionSummaryFragment = (TransactionSummaryFragment) this.fragment;
                Boolean bool2 = (Boolean) obj;
                SwipeRefreshLayout swipeRefresh = ((TransactionSummaryBinding) transactionSummaryFragment.getBinding()).swipeRefresh;
                bool2.getClass();
                // Disabling stops new pull gestures; it does not stop a refresh already running.
                swipeRefresh.setEnabled(bool2.booleanValue());
                return Unit.INSTANCE;
        }
    }
}
