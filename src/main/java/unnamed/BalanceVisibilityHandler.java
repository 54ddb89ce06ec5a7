/*
 * Shows or hides the fragment's balance container according to a Boolean, as a callback that
 * returns Unit.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BalanceVisibilityHandler implements Function1<Boolean, Unit> {
    public final BalanceOverviewFragment fragment;

    public BalanceVisibilityHandler(BalanceOverviewFragment balanceOverviewFragment) {
        this.fragment = balanceOverviewFragment;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        View balanceContainer = this.fragment.getBinding().balanceContainer;
        // Throws NullPointerException for a null value, so no visibility change happens.
        bool.getClass();
        // Uses GONE rather than INVISIBLE, so a hidden container takes no layout space.
        balanceContainer.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
