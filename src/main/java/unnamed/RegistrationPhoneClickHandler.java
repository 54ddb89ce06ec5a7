/*
 * Click callback for an UpdateRegistrationPhoneFragment. The clicked View is only null-checked,
 * and the fragment's view model, looked up at click time, receives onPhoneClicked.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.enter2faCode.UpdateRegistrationPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationPhoneClickHandler implements Function1 {
    public final UpdateRegistrationPhoneFragment fragment;

    public RegistrationPhoneClickHandler(UpdateRegistrationPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        View it = (View) o;
        it.getClass();
        EnterRegistrationPhoneViewModel viewModel = this.fragment.getViewModel();
        viewModel.onPhoneClicked();
        return Unit.INSTANCE;
    }
}
