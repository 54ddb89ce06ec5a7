/*
 * Ties the status_card layout's child views to typed fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which finds each required child by id and takes the root itself
 * as the card. A missing child fails fast with the resource name of the view that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevan.app.R;

/** Binding of layout status_card. */
public final class StatusCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView text;

    private StatusCardBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull ImageView icon,
            @NonNull ProgressBar progress, @NonNull TextView text) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.progress = progress;
        this.text = text;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind gets the card; attaching is done separately.
        View root = inflater.inflate(R.layout.status_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusCardBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed lookup reports that view: icon found
        // but progress missing names R.id.progress.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // The root serves as both the binding's root and its card field, so the
                    // layout's root must be a CardView.
                    CardView card = (CardView) rootView;
                    return new StatusCardBinding(card, card, icon, progress, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
