/*
 * Handles a click on the change-address screen. When the view model reports a valid form, it
 * starts a flow through the shared helper and wires progress visibility, error dialogs, a UI reset
 * and a result callback back to the same view model.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressFragment;
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel;
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ResetUiStateAction;

public final class ChangeAddressClickListener implements View.OnClickListener {
    public final ChangeAddressFragment fragment;

    public ChangeAddressClickListener(ChangeAddressFragment changeAddressFragment) {
        this.fragment = changeAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangeAddressViewModel viewModel = this.fragment.getViewModel();
        // With an invalid form the click does nothing and no flow starts.
        if (viewModel.isFormValid()) {
            // Progress and error reporting go to the view model's setGlobalProgressVisibility and
            // showErrorDialog methods.
            ViewModelFlowHelpers.launchFlowWithDefaults(viewModel,
                    new BooleanCallbackReference(2, viewModel, ChangeAddressViewModel.class,
                    "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4, 1),
                    new ThrowableCallbackReference(2, viewModel, ChangeAddressViewModel.class, "showErrorDialog",
                    "showErrorDialog(Ljava/lang/Throwable;)V", 4),
                    new ResetUiStateAction(viewModel, null), new ResultCallback(viewModel, null), 4);
        }
    }
}
