/*
 * Inflates fragment_delete_account and keeps its root as a plain View. The private constructor
 * looks up the important-details container, heading and text, the password field, the submit
 * button and the FAQ list once. The static inflate is the only factory, so each field refers into
 * the one inflated tree. Because the root is never cast, this binding does not depend on the
 * layout's root type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvevan.app.R;
import com.pelvevan.app.common.views.AppEditText;
import com.pelvevan.app.common.views.StateButton;
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions;

/**
 * View binding of the delete-account screen: the important details, the password field, the
 * submit button and the FAQ.
 */
public final class FragmentDeleteAccountBinding implements RootViewProvider {

    private final View root;
    public final View importantDetailsContainer;
    public final TextView importantDetailsHeading;
    public final TextView importantDetailsText;
    public final AppEditText passwordInput;
    public final StateButton submitButton;
    public final FrequentlyAskedQuestions faqList;

    private FragmentDeleteAccountBinding(View root) {
        this.root = root;
        this.importantDetailsContainer = root.findViewById(R.id.importantDetailsContainer);
        this.importantDetailsHeading = root.findViewById(R.id.importantDetailsHeading);
        this.importantDetailsText = root.findViewById(R.id.importantDetailsText);
        this.passwordInput = root.findViewById(R.id.passwordInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.faqList = root.findViewById(R.id.faqList);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        // A null parent skips the add, so asking for attachment without a parent just returns the
        // detached view.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentDeleteAccountBinding(root);
    }
}
