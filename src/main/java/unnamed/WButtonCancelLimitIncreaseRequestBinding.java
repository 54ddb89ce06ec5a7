/*
 * Binds the caption, status container, status icon and status text of a merged layout for
 * cancelling a limit-increase request; inflate attaches the layout's children to the given parent,
 * and bind then finds the four views under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout w_button_cancel_limit_increase_request (a merge layout: its views join the given parent). */
public final class WButtonCancelLimitIncreaseRequestBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView caption;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;

    private WButtonCancelLimitIncreaseRequestBinding(@NonNull View rootView, @NonNull TextView caption, @NonNull LinearLayout statusContainer, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.caption = caption;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the parent the views joined, not a view owned by this layout.
        return rootView;
    }

    @NonNull
    public static WButtonCancelLimitIncreaseRequestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with a parent attaches the merge layout's children to it directly.
        inflater.inflate(R.layout.w_button_cancel_limit_increase_request, parent);
        return bind(parent);
    }

    @NonNull
    public static WButtonCancelLimitIncreaseRequestBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so the failing branch can report the view that was not
        // found.
        int id;
        id = R.id.caption;
        // Views are searched among all of the root's descendants in the order caption, container,
        // icon, text, and the first missing one throws.
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusContainer;
        LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
        if (statusContainer == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missing(rootView, id);
        }
        // This line is reached only when all four views were found, so none of the fields is null.
        return new WButtonCancelLimitIncreaseRequestBinding(rootView, caption, statusContainer, statusIcon, statusText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The exception message ends with the id's full resource name.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
