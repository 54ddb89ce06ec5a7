/*
 * A single Function1 that does one of three jobs, chosen by kind. Kind 0 ignores its argument and
 * calls the wrapped Function0. Kind 1 treats the argument as a clicked View and runs the
 * FiltersPickerField's onClickAction. Any other kind sets the LoginSelectionFragment view model's
 * navigation to the Msignature destination.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.LoginSelectionContract;
import com.pelvevan.app.screens.auth.multiselect.login.LoginSelectionFragment;
import com.pelvevan.casino.ui.view.picker.FiltersPickerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingClickListener implements Function1 {

    public final int kind;
    public final Object target;


    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object isRefresh) {
        switch (kind) {
            case 0:
                Function0 onDataLoaded = (Function0) target;
                onDataLoaded.invoke();
                return Unit.INSTANCE;

            case 1:
                FiltersPickerField field = (FiltersPickerField) target;
                View it = (View) isRefresh;
                int UNSET_ID = FiltersPickerField.UNSET_ID;
                // getClass() only makes a null View fail with NullPointerException; the click runs
                // the field's own action.
                it.getClass();

                field.onClickAction.invoke();
                return Unit.INSTANCE;

            default:
                LoginSelectionFragment fragment = (LoginSelectionFragment) target;
                View clicked = (View) isRefresh;
                // The clicked view is only null-checked; the navigation target does not depend on
                // which view was clicked.
                clicked.getClass();

                fragment.getViewModel().navigation.setValue(LoginSelectionContract.LoginDestination.MsignatureDestination.instance);
                return Unit.INSTANCE;
        }
    }
}
