/*
 * Holds typed references to the four child views of the balance_overview_item_view layout, whose
 * root is a ConstraintLayout. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes a view that is already inflated straight to bind.
 * bind looks up each child by its id and throws as soon as one is missing, so every public field
 * is non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;
import com.pelvevan.featurecommon.view.CommonTextView;

/** Binding of layout balance_overview_item_view. */
public final class BalanceOverviewItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CommonTextView amount;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final View popupAnchor;
    @NonNull
    public final CommonTextView title;

    public BalanceOverviewItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView amount, @NonNull AppCompatImageView icon, @NonNull View popupAnchor, @NonNull CommonTextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.icon = icon;
        this.popupAnchor = popupAnchor;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceOverviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceOverviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards, so bind
        // receives the layout's own root rather than the parent it was attached to.
        View root = inflater.inflate(R.layout.balance_overview_item_view, parent, false);
        // When attachToParent is true the parent has to be non-null; the single-argument inflate
        // passes false, so a null parent is fine there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceOverviewItemViewBinding bind(@NonNull View rootView) {
        CommonTextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount == null) {
            // The exception message names the missing view by its resource name, read from the
            // root's resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.amount));
        }
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        View popupAnchor = ViewBindings.findChildViewById(rootView, R.id.popupAnchor);
        if (popupAnchor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.popupAnchor));
        }
        CommonTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        // The cast holds only while the layout's root is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new BalanceOverviewItemViewBinding((ConstraintLayout) rootView, amount, icon, popupAnchor, title);
    }
}
