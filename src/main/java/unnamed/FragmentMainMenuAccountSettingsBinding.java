/*
 * Inflates fragment_main_menu_account_settings and wraps its FrameLayout root. It exposes the
 * scroll view, the compose view, the progress overlay and a long run of AccountSettingsButton
 * rows. Every field is final and resolved once in the private constructor, and the static inflate
 * is the only factory, so all references point into the single tree it inflated. Callers decide
 * which rows or which compose view to use; this class only looks them up and exposes them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.pelvevan.app.R;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton;

/**
 * View binding of the account settings: the classic rows in a scroll view, the compose view of
 * the Compose screen, and the progress overlay.
 */
public final class FragmentMainMenuAccountSettingsBinding implements RootViewProvider {

    /**
     * Kept private and exposed through getRoot, which returns it as a plain View.
     */
    private final FrameLayout root;
    public final ScrollView scrollView;
    public final ComposeView composeView;
    /**
     * Typed as a plain FrameLayout, so callers show or hide it as an ordinary view rather than
     * through any progress-specific API.
     */
    public final FrameLayout progressLayout;
    public final AccountSettingsButton quickLoginButton;
    public final AccountSettingsButton appSettingsButton;
    public final AccountSettingsButton biometricButton;
    public final AccountSettingsButton changePinButton;
    public final AccountSettingsButton confirmPinButton;
    public final AccountSettingsButton pinResetButton;
    public final AccountSettingsButton twoFactorButton;
    public final AccountSettingsButton twoFactorCodeButton;
    public final AccountSettingsButton resetPasswordButton;
    public final AccountSettingsButton personalDetailsButton;
    public final AccountSettingsButton personalDataButton;
    public final AccountSettingsButton addressButton;
    public final AccountSettingsButton kycButton;
    public final AccountSettingsButton uploadDocumentsButton;
    public final AccountSettingsButton jobDescriptionButton;
    public final AccountSettingsButton notificationSettingsButton;
    public final AccountSettingsButton pushNotificationsButton;
    public final AccountSettingsButton marketingButton;
    public final AccountSettingsButton newsletterButton;
    public final AccountSettingsButton emailButton;
    public final AccountSettingsButton smsButton;
    public final AccountSettingsButton playLimitsButton;
    public final AccountSettingsButton selfExclusionButton;
    public final AccountSettingsButton customerCardButton;
    public final AccountSettingsButton remoteGamblingButton;
    public final AccountSettingsButton communicationsButton;
    public final AccountSettingsButton deleteAccountButton;
    public final AccountSettingsButton tournamentsButton;
    public final AccountSettingsButton logoutButton;

    /**
     * The constructor takes the root already cast, so the FrameLayout requirement is enforced by
     * the cast in inflate rather than here.
     */
    private FragmentMainMenuAccountSettingsBinding(FrameLayout root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        composeView = root.findViewById(R.id.composeView);
        progressLayout = root.findViewById(R.id.progressLayout);
        // Each row is looked up by its own ID. findViewById searches the whole subtree of root, so
        // the rows can sit at any depth under it.
        quickLoginButton = root.findViewById(R.id.quickLoginButton);
        appSettingsButton = root.findViewById(R.id.appSettingsButton);
        biometricButton = root.findViewById(R.id.biometricButton);
        changePinButton = root.findViewById(R.id.changePinButton);
        confirmPinButton = root.findViewById(R.id.confirmPinButton);
        pinResetButton = root.findViewById(R.id.pinResetButton);
        twoFactorButton = root.findViewById(R.id.twoFactorButton);
        twoFactorCodeButton = root.findViewById(R.id.twoFactorCodeButton);
        resetPasswordButton = root.findViewById(R.id.resetPasswordButton);
        personalDetailsButton = root.findViewById(R.id.personalDetailsButton);
        personalDataButton = root.findViewById(R.id.personalDataButton);
        addressButton = root.findViewById(R.id.addressButton);
        kycButton = root.findViewById(R.id.kycButton);
        uploadDocumentsButton = root.findViewById(R.id.uploadDocumentsButton);
        jobDescriptionButton = root.findViewById(R.id.jobDescriptionButton);
        notificationSettingsButton = root.findViewById(R.id.notificationSettingsButton);
        pushNotificationsButton = root.findViewById(R.id.pushNotificationsButton);
        marketingButton = root.findViewById(R.id.marketingButton);
        newsletterButton = root.findViewById(R.id.newsletterButton);
        emailButton = root.findViewById(R.id.emailButton);
        smsButton = root.findViewById(R.id.smsButton);
        playLimitsButton = root.findViewById(R.id.playLimitsButton);
        selfExclusionButton = root.findViewById(R.id.selfExclusionButton);
        customerCardButton = root.findViewById(R.id.customerCardButton);
        remoteGamblingButton = root.findViewById(R.id.remoteGamblingButton);
        communicationsButton = root.findViewById(R.id.communicationsButton);
        deleteAccountButton = root.findViewById(R.id.deleteAccountButton);
        tournamentsButton = root.findViewById(R.id.tournamentsButton);
        logoutButton = root.findViewById(R.id.logoutButton);
    }

    /**
     * Declared to return View although the field is a FrameLayout, so callers that need
     * FrameLayout-specific methods must cast.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMainMenuAccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout params from parent. The
        // inflater still returns the inflated root itself, which the constructor needs in order to
        // look up its children.
        View view = inflater.inflate(R.layout.fragment_main_menu_account_settings, parent, false);
        // Attachment is done by hand and only with a non-null parent, so a null parent with
        // attachToParent true returns a detached view.
        if (attachToParent && parent != null) parent.addView(view);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentMainMenuAccountSettingsBinding((FrameLayout) view);
    }
}
