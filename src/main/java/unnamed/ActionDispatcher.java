/*
 * Runs one of two stored no-argument actions, chosen by kind. With kind 0 the target is a
 * Function1 that receives GameAction.RegisterAction. With any other kind the target is a
 * RegisterPersonalFragment whose view model starts a flow. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.pelvevan.casino.ui.screens.game.GameAction;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Every kind other than 0 takes the default branch, so a target of the wrong type fails
        // there with ClassCastException.
        switch (kind) {
            case 0:
                ((Function1) target).invoke(GameAction.RegisterAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                RegisterPersonalFragment fragment = (RegisterPersonalFragment) target;
                RegisterPersonalViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // The same view model is bound into both a LoadBalanceAction and a
                // LoadOverviewAction before the flow is launched.
                CoroutineBuilders.launchFlowWithDefaults(viewModel, null, new LoadBalanceAction(viewModel, null), null, new LoadOverviewAction(viewModel, null), 13);
                return Unit.INSTANCE;
        }
    }
}
