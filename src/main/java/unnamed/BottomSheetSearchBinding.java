/*
 * Binds layout bottom_sheet_search, whose FrameLayout root also serves as the container field.
 * Both inflate overloads end in bind. bind requires the fragment container view and throws with
 * its resource name when the layout lacks it, so a broken layout fails at binding rather than at
 * first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout bottom_sheet_search. */
public final class BottomSheetSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FragmentContainerView searchCasinoFragmentContainerView;

    private BottomSheetSearchBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView searchCasinoFragmentContainerView) {
        this.rootView = rootView;
        // container is the root itself, so both fields refer to the same FrameLayout.
        this.container = rootView;
        this.searchCasinoFragmentContainerView = searchCasinoFragmentContainerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated without layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_search, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSearchBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.searchCasinoFragmentContainerView;
        FragmentContainerView searchCasinoFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (searchCasinoFragmentContainerView == null) {
            // The message carries the id's full resource name in the package:type/entry form, so
            // the log names the missing view exactly.
            throw missing(rootView, id);
        }
        return new BottomSheetSearchBinding((FrameLayout) rootView, searchCasinoFragmentContainerView);
    }

    /**
     * Returns the exception for bind to throw; getResourceName itself throws
     * Resources.NotFoundException if the root's resources do not know the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
