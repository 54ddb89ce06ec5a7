/*
 * Gives typed access to the message text of the balance_overview_popup layout, whose root is a
 * FrameLayout. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, and pass it to bind. bind throws when the message view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout balance_overview_popup. */
public final class BalanceOverviewPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView message;

    public BalanceOverviewPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceOverviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceOverviewPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the view passed to bind is the popup's own root
        // and never the parent.
        View root = inflater.inflate(R.layout.balance_overview_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceOverviewPopupBinding bind(@NonNull View rootView) {
        // The view is searched for among the root's children by id, and bind does not check its
        // type.
        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new BalanceOverviewPopupBinding((FrameLayout) rootView, message);
    }
}
