/*
 * Dispatches a one-argument callback on the stored fragment, chosen by kind. Kind 0 shows the
 * progress indicator of a PersonalDetailsBinding screen. Kind 1 launches a
 * PersonalDetailsFocusCoroutine for a PersonalDetailsFragment. Any other kind posts the REFRESH
 * event value to a RegisterPersonalViewModel's state.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler implements Function1 {
    public final int kind;
    /**
     * The runtime type of the fragment must match kind, or the casts in invoke throw
     * ClassCastException.
     */
    public final Fragment fragment;

    public FragmentActionHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                PersonalDetailsBinding screen = (PersonalDetailsBinding) fragment;
                ((View) o).getClass();
                // The clicked View is only null-checked. The progress view comes from the screen's
                // root binding, not from the argument.
                LoadingState.show(screen.getRoot().progress);
                return Unit.INSTANCE;
            case 1:
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) fragment;
                Unit unit = (Unit) o;
                personalDetailsFragment.getClass();
                ScopeLaunchers.launch(LifecycleScopes.of(personalDetailsFragment), null, null, new PersonalDetailsFocusCoroutine(personalDetailsFragment, null), 3);
                return Unit.INSTANCE;
            default:
                RegisterPersonalFragment registerFragment = (RegisterPersonalFragment) fragment;
                ((View) o).getClass();
                RegisterPersonalViewModel viewModel = registerFragment.getViewModel();
                viewModel.state.setValue(RegisterPersonalViewModel.Event.REFRESH.value);
                return Unit.INSTANCE;
        }
    }
}
