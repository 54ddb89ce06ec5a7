/*
 * Binds the welcome layout. The private constructor takes only the root and looks up the four
 * child views itself, so inflate is the only way in and the fields are filled once, in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelvevan.app.R;

/**
 * View binding of the welcome screen: the greeting, the subtitle with its link, and the two
 * actions.
 */
public final class FragmentWelcomeUserBinding implements RootViewProvider {

    private final View root;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final Button primaryButton;
    public final TextView secondaryAction;

    private FragmentWelcomeUserBinding(View root) {
        this.root = root;
        descriptionText = root.findViewById(R.id.descriptionText);
        subtitleText = root.findViewById(R.id.subtitleText);
        // Assigning the findViewById result to the Button field casts it, so a view with that id
        // of an unrelated type throws ClassCastException here.
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryAction = root.findViewById(R.id.secondaryAction);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentWelcomeUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_welcome_user, parent, false);
        // The child lookups in the constructor search only under the inflated root, so they find
        // the same views whether or not the root was just added to the parent.
        if (attachToParent && parent != null) parent.addView(view);
        return new FragmentWelcomeUserBinding(view);
    }
}
