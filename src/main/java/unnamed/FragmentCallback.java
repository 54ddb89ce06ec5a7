/*
 * One-argument callback whose classId chooses the fragment and the reaction. With 0, a view click
 * submits the forgot password form. With 1, it emits a picker event for the employer province on
 * the job info screen. With any other value, it passes a checked state to the terms screen view
 * model.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;
import com.pelvevan.app.screens.auth.register.job.JobInfoViewModel;
import com.pelvevan.app.screens.terms.main.TermsMainFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentCallback implements Function1 {
    /**
     * Selects the branch and so the fragment type the target is cast to. A mismatched pair throws
     * ClassCastException.
     */
    public final int classId;
    public final BaseViewBindingFragment fragment;

    public FragmentCallback(BaseViewBindingFragment baseViewBindingFragment, int i) {
        this.classId = i;
        this.fragment = baseViewBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        BaseViewBindingFragment baseViewBindingFragment = this.fragment;
        switch (i) {
            case 0:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) baseViewBindingFragment;
                ((View) obj).getClass();
                forgotPasswordFragment.getViewModel().submit();
                return Unit.INSTANCE;
            case 1:
                JobInfoViewModel viewModel = ((JobInfoFragment) baseViewBindingFragment).getViewModel();
                // The picker request is emitted through the view model's single-shot UI event
                // stream, not returned.
                SingleLiveEvent<ExportConfig> singleLiveEvent = viewModel.uiEvents;
                String cityName = viewModel.cityNameInput.getText();
                Iterable iterable = viewModel.cities;
                // The list is presized from the cities iterable, using 10 when its size is
                // unknown. Only each city's name goes into the list.
                ArrayList<String> arrayList = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(iterable, 10));
                for (Card card : (Iterable<Card>) iterable) {
                    arrayList.add(card.name);
                }
                // The current city text goes first, then the names. For example, input X with
                // cities A and B gives ExportConfig(X, [A, B], EmployerProvince).
                singleLiveEvent.setValue(new ExportConfig(cityName, arrayList, PickerType.EmployerProvince));
                return Unit.INSTANCE;
            default:
                TermsMainFragment termsMainFragment = (TermsMainFragment) baseViewBindingFragment;
                // Unboxing throws NullPointerException if the argument is null.
                boolean zBooleanValue = (Boolean) obj;
                termsMainFragment.getViewModel().onCheckedChanged(zBooleanValue);
                return Unit.INSTANCE;
        }
    }
}
