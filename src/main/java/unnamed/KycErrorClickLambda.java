/*
 * Click handler that ignores the clicked view and sets the navigation value of the fragment's view
 * model to UpdateDetailsNavigation.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorFragment;
import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KycErrorClickLambda implements Function1 {
    public final KycErrorFragment fragment;

    @Override
    public final Object invoke(Object view) {
        // The view model is looked up on each click rather than captured when the handler is
        // built.
        fragment.getViewModel().getNavigation()
                .setValue(KycErrorViewModel.Navigation.UpdateDetailsNavigation.INSTANCE);
        return Unit.INSTANCE;
    }

    public KycErrorClickLambda(KycErrorFragment fragment) {
        this.fragment = fragment;
    }
}
