/*
 * Binds the views of the balance overview layout. bind looks up each required child by id and
 * fails at the first missing one, naming its id; the inflate overloads inflate the layout and pass
 * its root to bind. The constructor keeps the views it is given but looks up balanceContainer
 * itself from the root. getRoot returns the LinearLayout that the layout must have as its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.view.BalanceOverviewItemView;

/** Binding of layout fragment_balance_overview. */
public final class FragmentBalanceOverviewBinding implements ViewBinding {
    /**
     * The layout's root, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found in the constructor by searching rootView, unlike the other views, which bind finds and
     * passes in; findViewById also matches rootView itself if the root carries this id.
     */
    @NonNull
    public final LinearLayout balanceContainer;
    /**
     * The ComposeView that the screen fills with Compose content.
     */
    @NonNull
    public final ComposeView balanceOverviewView;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * The four overview item views, each a BalanceOverviewItemView found by its own id.
     */
    @NonNull
    public final BalanceOverviewItemView overviewPlayabale;
    @NonNull
    public final BalanceOverviewItemView overviewBonus;
    @NonNull
    public final BalanceOverviewItemView overviewWithdrawable;
    @NonNull
    public final BalanceOverviewItemView overviewLocked;
    @NonNull
    public final View divider;
    /**
     * Both action buttons are looked up last, after the divider.
     */
    @NonNull
    public final Button buttonDeposit;
    @NonNull
    public final Button buttonWithdraw;

    /**
     * Stores the given views; because balanceContainer is looked up here rather than passed in,
     * calling this constructor directly still fills that field from rootView.
     */
    public FragmentBalanceOverviewBinding(@NonNull LinearLayout rootView, @NonNull ComposeView balanceOverviewView, @NonNull LinearLayout detailsLayout, @NonNull BalanceOverviewItemView overviewPlayabale, @NonNull BalanceOverviewItemView overviewBonus, @NonNull BalanceOverviewItemView overviewWithdrawable, @NonNull BalanceOverviewItemView overviewLocked, @NonNull View divider, @NonNull Button buttonDeposit, @NonNull Button buttonWithdraw) {
        this.rootView = rootView;
        this.balanceContainer = rootView.findViewById(R.id.balanceContainer);
        this.balanceOverviewView = balanceOverviewView;
        this.detailsLayout = detailsLayout;
        this.overviewPlayabale = overviewPlayabale;
        this.overviewBonus = overviewBonus;
        this.overviewWithdrawable = overviewWithdrawable;
        this.overviewLocked = overviewLocked;
        this.divider = divider;
        this.buttonDeposit = buttonDeposit;
        this.buttonWithdraw = buttonWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static FragmentBalanceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so it can supply layout params; the inflater is never allowed to
     * attach, so the returned view is the layout root that bind expects.
     */
    @NonNull
    public static FragmentBalanceOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balance_overview, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here; asking to attach while passing a null parent throws
            // a NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required views in the order they are declared; the first one missing ends the
     * bind with a NullPointerException whose message ends with that id's full resource name, for
     * example the name of detailsLayout when that view is absent.
     */
    @NonNull
    public static FragmentBalanceOverviewBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the descendants of rootView, not rootView itself, so a
        // required view cannot be the root.
        ComposeView balanceOverviewView = ViewBindings.findChildViewById(rootView, R.id.balanceOverviewView);
        if (balanceOverviewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balanceOverviewView));
        }
        LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
        if (detailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsLayout));
        }
        BalanceOverviewItemView overviewPlayabale = ViewBindings.findChildViewById(rootView, R.id.overviewPlayabale);
        if (overviewPlayabale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overviewPlayabale));
        }
        BalanceOverviewItemView overviewBonus = ViewBindings.findChildViewById(rootView, R.id.overviewBonus);
        if (overviewBonus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overviewBonus));
        }
        BalanceOverviewItemView overviewWithdrawable = ViewBindings.findChildViewById(rootView, R.id.overviewWithdrawable);
        if (overviewWithdrawable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overviewWithdrawable));
        }
        BalanceOverviewItemView overviewLocked = ViewBindings.findChildViewById(rootView, R.id.overviewLocked);
        if (overviewLocked == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overviewLocked));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        Button buttonDeposit = ViewBindings.findChildViewById(rootView, R.id.buttonDeposit);
        if (buttonDeposit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonDeposit));
        }
        Button buttonWithdraw = ViewBindings.findChildViewById(rootView, R.id.buttonWithdraw);
        if (buttonWithdraw == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonWithdraw));
        }
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new FragmentBalanceOverviewBinding((LinearLayout) rootView, balanceOverviewView, detailsLayout, overviewPlayabale, overviewBonus, overviewWithdrawable, overviewLocked, divider, buttonDeposit, buttonWithdraw);
    }
}
