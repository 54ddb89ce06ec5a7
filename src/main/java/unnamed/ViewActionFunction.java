/*
 * One Function1 serving three fragments, chosen by kind. Kind 0 submits the forgot-password form
 * and, if it is valid, disables the button and starts a resend timer. Kind 1 posts a
 * detailed-description request for the job selection. Any other kind forwards a terms event. The
 * target is cast to the fragment type each kind expects.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.common.views.StateButton;
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment.ResendTimer;
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel;
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;
import com.pelvevan.app.screens.terms.main.TermsMainFragment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ViewActionFunction implements Function1 {
    public final int kind;
    public final BaseFragment target;

    public ViewActionFunction(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0: {
                ForgotPasswordFragment fragment = (ForgotPasswordFragment) baseFragment;
                View view = (View) obj;
                view.getClass();
                fragment.getViewModel().onSubmit();
                // The validator is checked after onSubmit, so the button is disabled only when the
                // form passes.
                if (((FormValidator) fragment.validator.getValue()).isValid()) {
                    // The clicked view must be a StateButton; the timer gets both the button and
                    // the fragment.
                    StateButton button = (StateButton) view;
                    button.setState(StateButton.State.DISABLED);
                    new ResendTimer(button, fragment).start();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                JobDescriptionViewModel viewModel = ((JobInfoFragment) baseFragment).getViewModel();
                androidx.lifecycle.LiveData selectedCategory = viewModel.selectedCategory;
                Map descriptions = viewModel.descriptions;
                Map byCategory;
                List list;
                // Falls back to an empty list when no descriptions exist for the current selection.
                if (descriptions == null || (byCategory = (Map) descriptions.get(selectedCategory.getValue())) == null || (list = (List) byCategory.get(viewModel.selectedSubcategory.getValue())) == null) {
                    list = EmptyList.INSTANCE;
                }
                viewModel.descriptionEvent.postEvent(new DescriptionRequest((String) selectedCategory.getValue(), list, DescriptionType.DetailedDescription));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 and 1 lands here, so the target must be a
                // TermsMainFragment.
                TermsMainFragment fragment = (TermsMainFragment) baseFragment;
                ((TermsEvent) obj).getClass();
                fragment.getViewModel().onTermsEvent();
                return Unit.INSTANCE;
            }
        }
    }
}
