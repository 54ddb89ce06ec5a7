/*
 * A callback that ignores its argument and starts the forgot-password success task through
 * ViewModelLaunchers.launchWithProgress. It binds the fragment's view model into references for
 * setGlobalProgressVisibility and showErrorDialog, and passes them to the launcher together with a
 * new ForgotPasswordSuccessTask.
 */
package unnamed;

import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessFragment;
import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForgotPasswordBinder implements Function1 {
    public final ForgotPasswordSuccessFragment fragment;

    public ForgotPasswordBinder(ForgotPasswordSuccessFragment forgotPasswordSuccessFragment) {
        this.fragment = forgotPasswordSuccessFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ForgotPasswordSuccessViewModel viewModel;
        // Fetched at invoke time rather than at construction, so the view model the fragment
        // currently returns is used.
        viewModel = this.fragment.getViewModel();
        ViewModelLaunchers.launchWithProgress(viewModel,
                new ProgressVisibilityReference(2, viewModel, ForgotPasswordSuccessViewModel.class, "setGlobalProgressVisibility",
                        "setGlobalProgressVisibility(Z)V", 4),
                new ErrorDialogReference(2, viewModel, ForgotPasswordSuccessViewModel.class, "showErrorDialog",
                        "showErrorDialog(Ljava/lang/Throwable;)V", 4), null, new ForgotPasswordSuccessTask(viewModel, null), 12);
        return Unit.INSTANCE;
    }
}
