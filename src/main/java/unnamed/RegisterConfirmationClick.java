/*
 * Click callback for the registration confirmation screen that posts PinEvent.Back to the view
 * model's pinEvents; the clicked view is only null-checked.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.register.PinRequestViewModel;
import com.pelvevan.app.screens.auth.multiselect.register.RegisterConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterConfirmationClick implements Function1 {
    public final RegisterConfirmationFragment fragment;

    public RegisterConfirmationClick(RegisterConfirmationFragment registerConfirmationFragment) {
        this.fragment = registerConfirmationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        ((View) view).getClass();
        // The view model is looked up at click time, not captured when the callback is built.
        this.fragment.getViewModel().getPinEvents().setValue(PinRequestViewModel.PinEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
