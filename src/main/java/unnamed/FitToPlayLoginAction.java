/*
 * Reads the view model and both navigation arguments from the fragment at invoke time, then
 * launches the login through the shared flow helper. Progress goes through the view model's
 * setGlobalProgressVisibility, and errors go to FitToPlayErrorHandler.
 */
package unnamed;

import com.pelvevan.app.screens.auth.fittoplay.FitToPlayFragment;
import com.pelvevan.app.screens.auth.fittoplay.FitToPlayViewModel;
import com.pelvevan.domain.models.auth.LoginData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the login of the fit-to-play screen with the login data from its arguments.
 */
public final class FitToPlayLoginAction implements Function0 {
    public final FitToPlayFragment values;

    public FitToPlayLoginAction(FitToPlayFragment fitToPlayFragment) {
        this.values = fitToPlayFragment;
    }

    @Override
    public final Object invoke() {
        FitToPlayFragment values = this.values;
        FitToPlayViewModel viewModel = (FitToPlayViewModel) values.viewModel.getValue();
        LoginData loginData = ((FitToPlayArgs) values.navArgs.getValue()).loginData;
        boolean isBiometrics = ((FitToPlayArgs) values.navArgs.getValue()).isBiometrics;
        viewModel.getClass();
        // The descriptor (Z)V names a method that takes one boolean and returns nothing, matching
        // setGlobalProgressVisibility. The fourth argument is null, and the login coroutine
        // receives both the login data and the biometrics flag.
        ViewModelFlowHelpers.launchFlowWithDefaults(
                viewModel,
                new FitToPlayCallback(
                        2,
                        viewModel,
                        FitToPlayViewModel.class,
                        "setGlobalProgressVisibility",
                        "setGlobalProgressVisibility(Z)V",
                        4
                ),
                new FitToPlayErrorHandler(viewModel),
                null,
                new LoginSuspendLambda(
                        viewModel,
                        loginData,
                        isBiometrics,
                        null
                ),
                12
        );
        return Unit.INSTANCE;
    }
}
