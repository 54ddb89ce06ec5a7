/*
 * Packs two no-argument callbacks into one class, chosen by the kind given at construction. Kind 0
 * treats the target as a lobby activity and refreshes its home view model's session. Any other
 * kind treats the target as a one-argument callback and sends it the filters confirm action.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LobbyActivityBase activity = (LobbyActivityBase) target;
                int i = LobbyActivityBase.defaultIndex;
                HomeViewModel homeViewModel = activity.getViewModel();
                HomeViewModel.refreshSession(homeViewModel);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(TransactionHistoryFiltersAction.ConfirmAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
