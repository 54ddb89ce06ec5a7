/*
 * Binds the label and value text views of a merged balance-property layout: inflate adds the
 * layout's children to the parent, then bind finds both views under that parent, which becomes the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout w_balance_property (a merge layout: its views join the given parent). */
public final class WBalancePropertyBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    private WBalancePropertyBinding(@NonNull View rootView, @NonNull TextView label, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WBalancePropertyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing a parent attaches the inflated children to it, which a merge layout needs since
        // it has no root of its own.
        inflater.inflate(R.layout.w_balance_property, parent);
        return bind(parent);
    }

    @NonNull
    public static WBalancePropertyBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.label;
        // Each view is looked up among the root's descendants, and the first one absent stops the
        // bind with an exception.
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missing(rootView, id);
        }
        id = R.id.value;
        TextView value = ViewBindings.findChildViewById(rootView, id);
        if (value == null) {
            throw missing(rootView, id);
        }
        return new WBalancePropertyBinding(rootView, label, value);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the id's full entry name, so the message shows which view the
        // layout lacks.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
