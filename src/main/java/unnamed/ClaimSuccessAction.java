/*
 * Runs one of two fragment actions chosen by an int tag, so one class serves both call sites.
 */
package unnamed;

import com.pelvevan.app.screens.lobby.w2g.success.W2gClaimSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClaimSuccessAction implements Function0 {
    public final int type;
    public final BaseFragment target;

    public ClaimSuccessAction(BaseFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        BaseFragment target = this.target;
        // Tag 0 expects a ClaimFragment and sends the Proceed event to its view model's navigation
        // events. Any other tag expects a W2gClaimSuccessFragment and navigates back with a null
        // extra argument. A target of the other type fails the cast.
        switch (type) {
            case 0:
                ((ClaimFragment) target).getViewModel().navigationEvents.k(ClaimScreenEvent.Navigation.Proceed.INSTANCE);
                return Unit.INSTANCE;
            default:
                {
                    W2gClaimSuccessFragment fragment = (W2gClaimSuccessFragment) target;
                    NavigationHelper.navigateBack(NavControllers.find(fragment), fragment, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
