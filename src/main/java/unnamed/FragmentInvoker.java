/*
 * Runs one of two fragment actions chosen by kind. Kind 0 dismisses a PersonalDetailsBinding and
 * ignores the argument. Any other kind needs a RegisterPersonalFragment and a DialogResult
 * argument, and starts a flow on its view model; a mismatched type throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentInvoker implements Function1 {

    public final int kind;

    public final Fragment fragment;

    public FragmentInvoker(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch(this.kind) {
            case 0: {
                PersonalDetailsBinding dialog = (PersonalDetailsBinding) this.fragment;
                // Allowing state loss lets the dismissal go through after the fragment's state has
                // been saved, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            default: {
                RegisterPersonalFragment registerFragment = (RegisterPersonalFragment) this.fragment;
                DialogResult result = (DialogResult) it;
                RegisterPersonalViewModel viewModel = registerFragment.getViewModel();
                // Wraps a reference to the view model's showErrorDialog(Throwable) method and
                // hands it to the launch helper, together with a SuggestedAddressLambda holding
                // the chosen DialogResult.
                ErrorReference errorReference = new ErrorReference(2, viewModel, RegisterPersonalViewModel.class, "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4);
                ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, errorReference, null, new SuggestedAddressLambda(viewModel, result, null), 13);
                return Unit.INSTANCE;
            }
        }
    }

}
