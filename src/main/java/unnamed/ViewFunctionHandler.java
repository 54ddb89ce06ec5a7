/*
 * Sends the navigation Open event through the claim view model whenever it gets a view.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewFunctionHandler implements Function1 {
    public final ClaimHost owner;

    public ViewFunctionHandler(ClaimHost claimHost) {
        this.owner = claimHost;
    }

    @Override
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        // The view is only null-checked; every call sends the same Open event, whichever view is
        // passed.
        this.owner.getViewModel().navigation.send(ClaimEvent.Navigation.Open.INSTANCE);
        return Unit.INSTANCE;
    }
}
