/*
 * Routes a ShowEvent into two observable states. A ShowError puts its Throwable into errorState,
 * and ShowSuccess sets loadingState to true. Any other event goes to BranchGuard.unreachable and
 * returns null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadStateObserver implements Function1 {

    public final ObservableValue errorState;
    public final ObservableValue loadingState;
    public LoadStateObserver(ObservableValue errorState, ObservableValue loadingState) {
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object o) {
        ShowEvent it = (ShowEvent)o;
        it.getClass();
        if (it instanceof ShowEvent.ShowError) {
            Throwable error = ((ShowEvent.ShowError)it).error;
            errorState.setValue(error);
        } else {
            // ShowSuccess is matched with equals against its singleton instance, not with
            // instanceof.
            if (!it.equals(ShowEvent.ShowSuccess.INSTANCE)) {
                BranchGuard.unreachable();
                return null;
            }

            loadingState.setValue(true);
        }

        return Unit.INSTANCE;
    }
}
