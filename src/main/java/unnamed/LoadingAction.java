/*
 * Navigation action that sends bet history to the callback while loading. Otherwise it sends a
 * casino target with idle progress.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadingAction implements Function0 {

    public final boolean loading;

    public final Function1 callback;

    public final NavigationTarget state;

    public LoadingAction(NavigationTarget state, Function1 callback, boolean loading) {
        this.loading = loading;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CasinoMode mode;
        if (loading) {
            // While loading, the current state is not looked at at all.
            callback.invoke(NavigationTarget.BetHistory.INSTANCE);
        } else {
            NavigationTarget.Casino casino = null;
            if (state instanceof NavigationTarget.Casino) {
                casino = (NavigationTarget.Casino) state;
            }
            // Keep the current mode when already in the casino state, else fall back to the standard one
            if (casino == null || (mode = casino.getNavigation().getMode()) == null) {
                mode = CasinoMode.Standard;
            }
            // Only the mode carries over from an existing casino target. Progress always restarts
            // at Idle.
            callback.invoke(new NavigationTarget.Casino(mode, ProgressType.Idle.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
