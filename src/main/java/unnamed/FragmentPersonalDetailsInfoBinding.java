/*
 * Wraps the personal details layout, whose root is itself the ComposeView. Because the constructor
 * is private, inflate is the only way to build the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/** View binding of the personal details screen: its layout is one compose view. */
public final class FragmentPersonalDetailsInfoBinding implements RootViewProvider {

    public final ComposeView composeView;

    private FragmentPersonalDetailsInfoBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

    public static FragmentPersonalDetailsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and cast to ComposeView on the return line, so a layout
        // with a different root type throws ClassCastException.
        View root = inflater.inflate(com.pelvevan.app.R.layout.fragment_personal_details_info, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentPersonalDetailsInfoBinding((ComposeView) root);
    }
}
