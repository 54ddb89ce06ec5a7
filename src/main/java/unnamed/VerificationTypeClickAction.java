/*
 * Click handler that ignores which view was clicked, beyond a null check, and asks the fragment's
 * view model to open automated verification.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment;
import com.pelvevan.app.screens.auth.verify.VerifyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerificationTypeClickAction implements Function1 {

    public final VerificationTypeSelectionFragment fragment;

    public VerificationTypeClickAction(final VerificationTypeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object from) {
        ((View) from).getClass();
        VerificationTypeSelectionFragment fragment = this.fragment;
        VerifyAction.OpenAutomatedVerification openAutomatedVerification = VerifyAction.OpenAutomatedVerification.INSTANCE;
        // The view model is looked up through the fragment at click time rather than being
        // captured when the handler is built.
        fragment.getViewModel().handleAction(openAutomatedVerification);
        return Unit.INSTANCE;
    }
}
