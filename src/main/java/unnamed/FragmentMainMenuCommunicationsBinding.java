/*
 * Holds the views of the communications layout so a screen can reach them as typed fields instead
 * of looking each one up. The static inflate builds the layout, adds it to the parent when asked,
 * and looks up every child by id once. The constructor only stores what it is given, so a caller
 * that builds the binding itself must supply the views. getRoot returns the inflated root, as
 * RootViewProvider requires.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvevan.app.R;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton;
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions;

/**
 * View binding of the communications screen: a row with a switch per channel and notification
 * type, the push row, the FAQ under them and the progress over the scroll view.
 */
public final class FragmentMainMenuCommunicationsBinding implements RootViewProvider {

    /**
     * The inflated layout's top view; it is private and reached only through getRoot.
     */
    private final View root;
    public final View scrollView;
    public final View progress;
    public final FrequentlyAskedQuestions faq;
    public final AccountSettingsButton firstChannelButton;
    public final AccountSettingsButton secondChannelButton;
    public final AccountSettingsButton thirdChannelButton;
    public final AccountSettingsButton fourthChannelButton;
    public final AccountSettingsButton fifthChannelButton;
    public final AccountSettingsButton sixthChannelButton;
    public final AccountSettingsButton eighthChannelButton;
    public final AccountSettingsButton ninthChannelButton;
    public final AccountSettingsButton pushButton;

    /**
     * Stores each argument as given without checking it; findViewById in inflate returns null for
     * an id the layout lacks, and that null ends up in the matching field.
     */
    public FragmentMainMenuCommunicationsBinding(View root, View scrollView, View progress, FrequentlyAskedQuestions faq,
            AccountSettingsButton firstChannelButton, AccountSettingsButton secondChannelButton, AccountSettingsButton thirdChannelButton, AccountSettingsButton fourthChannelButton, AccountSettingsButton fifthChannelButton, AccountSettingsButton sixthChannelButton, AccountSettingsButton eighthChannelButton, AccountSettingsButton ninthChannelButton, AccountSettingsButton pushButton) {
        this.root = root;
        this.scrollView = scrollView;
        this.progress = progress;
        this.faq = faq;
        this.firstChannelButton = firstChannelButton;
        this.secondChannelButton = secondChannelButton;
        this.thirdChannelButton = thirdChannelButton;
        this.fourthChannelButton = fourthChannelButton;
        this.fifthChannelButton = fifthChannelButton;
        this.sixthChannelButton = sixthChannelButton;
        this.eighthChannelButton = eighthChannelButton;
        this.ninthChannelButton = ninthChannelButton;
        this.pushButton = pushButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMainMenuCommunicationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params for the root
        // while leaving the add to the next line. That line adds the root only when a parent
        // exists, so attachToParent true with a null parent returns a detached root rather than
        // failing.
        View root = inflater.inflate(R.layout.fragment_main_menu_communications, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Each lookup runs under the inflated root, so the fields hold the views of this
        // inflation. The arguments must stay in the constructor's order: all nine buttons share
        // one type, so a swapped pair would still compile and bind the wrong rows.
        return new FragmentMainMenuCommunicationsBinding(root, root.findViewById(R.id.scrollView), root.findViewById(R.id.progress),
                root.findViewById(R.id.faq),
                root.findViewById(R.id.firstChannelButton),
                root.findViewById(R.id.secondChannelButton),
                root.findViewById(R.id.thirdChannelButton),
                root.findViewById(R.id.fourthChannelButton),
                root.findViewById(R.id.fifthChannelButton),
                root.findViewById(R.id.sixthChannelButton),
                root.findViewById(R.id.eighthChannelButton),
                root.findViewById(R.id.ninthChannelButton),
                root.findViewById(R.id.pushButton));
    }
}
