/*
 * Binds the bonus code layout, whose only bound child is a ComposeView. inflate inflates the
 * layout and passes its root to bind, which finds the ComposeView by id or throws with the missing
 * id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout fragment_bonus_code. */
public final class FragmentBonusCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;

    public FragmentBonusCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without layout params from a parent.
     */
    @NonNull
    public static FragmentBonusCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; when attaching is asked for it is done by hand
     * below, and a null parent then throws a NullPointerException.
     */
    @NonNull
    public static FragmentBonusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bonus_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBonusCodeBinding bind(@NonNull View rootView) {
        // Only the descendants of rootView are searched, so the root itself cannot serve as the
        // ComposeView.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeView));
        }
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new FragmentBonusCodeBinding((ConstraintLayout) rootView, composeView);
    }
}
