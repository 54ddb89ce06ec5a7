/*
 * Click handler for the verification-type screen. It hides the clicked view, then sends a Close
 * action to the fragment's view model.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment;
import com.pelvevan.app.screens.auth.verify.VerifyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerificationTypeClickHandler implements Function1 {
    public final VerificationTypeSelectionFragment fragment;

    public VerificationTypeClickHandler(VerificationTypeSelectionFragment verificationTypeSelectionFragment) {
        this.fragment = verificationTypeSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object viewArg) {
        View view = (View) viewArg;
        // A null view throws NullPointerException here, before anything is hidden or Close is
        // sent.
        view.getClass();
        ViewHider.hide(view);
        // The view model is fetched from the fragment on each click, not stored at construction.
        this.fragment.getViewModel().handleAction(VerifyAction.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
