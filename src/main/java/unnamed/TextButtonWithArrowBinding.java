/*
 * Holds the four views of the text_button_with_arrow layout under one root: an arrow icon, a
 * description text, an icon and a text. inflate adds the merge layout's views straight into the
 * given parent and then binds that parent, so the parent becomes the root. bind looks up each view
 * by id in a fixed order and throws at the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout text_button_with_arrow (a merge layout: its views join the given parent). */
public final class TextButtonWithArrowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    private TextButtonWithArrowBinding(@NonNull View rootView, @NonNull ImageView arrowIcon, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.description = description;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextButtonWithArrowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into a parent. That is why the parent is required
        // and the result of inflate is ignored; the children are then found through the parent.
        inflater.inflate(R.layout.text_button_with_arrow, parent);
        return bind(parent);
    }

    @NonNull
    public static TextButtonWithArrowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.arrowIcon;
        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw missing(rootView, id);
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missing(rootView, id);
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw missing(rootView, id);
        }
        return new TextButtonWithArrowBinding(rootView, arrowIcon, description, icon, text);
    }

    /**
     * Names the missing view by its resource name, in the form package:id/arrowIcon, so the
     * exception says which id the layout lacked.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
