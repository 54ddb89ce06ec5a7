/*
 * Binds the single label text view of a merged request-limit-increase layout: inflate attaches the
 * layout's children to the parent, and bind finds the label under it, keeping the parent as root.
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

/** Binding of layout w_button_request_limit_increase (a merge layout: its views join the given parent). */
public final class WButtonRequestLimitIncreaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView label;

    private WButtonRequestLimitIncreaseBinding(@NonNull View rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WButtonRequestLimitIncreaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into a parent, and the label becomes that parent's
        // child.
        inflater.inflate(R.layout.w_button_request_limit_increase, parent);
        return bind(parent);
    }

    @NonNull
    public static WButtonRequestLimitIncreaseBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.label;
        // A label absent from the root's descendants makes bind throw rather than return a
        // binding.
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missing(rootView, id);
        }
        return new WButtonRequestLimitIncreaseBinding(rootView, label);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the id's full resource name.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
