/*
 * Runs one of three actions, chosen by the type code, and casts payload to the type that action
 * needs. Code 0 reads four arguments from a CodeFragment's args and returns them as a list. Code 1
 * sends a submit event to a one-argument callback. Any other code starts a TermsLoadTask on a
 * TermsViewModel through the launch helper.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.login.CodeFragment;
import com.pelvevan.app.screens.terms.main.TermsLoadTask;
import com.pelvevan.app.screens.terms.main.TermsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function0 {
    public final int $type;
    public final Object payload;

    public DispatchingFunction(Object payload, int type) {
        this.$type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0: {
                // The four arguments keep their order, filling slots 0 to 3 before the list is
                // built.
                Object[] args = new Object[4];
                CodeFragment fragment = (CodeFragment) this.payload;
                args[0] = fragment.getArgs().firstArgument;
                args[1] = fragment.getArgs().secondArgument;
                args[2] = fragment.getArgs().thirdArgument;
                args[3] = fragment.getArgs().fourthArgument;
                return ArgumentFactoryKt.argsToList(args);
            }
            case 1:
                ((Function1) this.payload).invoke(AuthEvent.SubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            // Every code other than 0 and 1 lands here, so payload must be a TermsViewModel.
            default: {
                TermsViewModel viewModel = (TermsViewModel) this.payload;
                // The helper gets the view model's setGlobalProgressVisibility and showErrorDialog
                // as method references, along with a TermsLoadTask built for the same view model.
                // The null and the 12 are passed on as given.
                ViewModelLaunchHelper.launchWithProgress(viewModel,
                        new AdaptedSuspendReference(2, viewModel, TermsViewModel.class, "setGlobalProgressVisibility",
                                "setGlobalProgressVisibility(Z)V", 4, 1),
                        new PromotionsOrTermsReference(2, viewModel, TermsViewModel.class, "showErrorDialog",
                                "showErrorDialog(Ljava/lang/Throwable;)V", 4, 1), null,
                        new TermsLoadTask(viewModel, null), 12);
                return Unit.INSTANCE;
            }
        }
    }
}
