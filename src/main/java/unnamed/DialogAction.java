/*
 * Zero-argument action whose behaviour is picked by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogAction implements Function0 {
    public final Object callback;
    public final int kind;

    public DialogAction(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object callback = this.callback;
        // Kind 0 treats the callback as the lobby activity and dismisses the dialog through its
        // lobby view model. Any other kind treats it as a one-argument function and passes it the
        // filters ResetAction. A kind that does not match the callback's type fails at the cast.
        switch (kind) {
            case 0:
                {
                    LobbyActivityBase activity = (LobbyActivityBase) callback;
                    int i = LobbyActivityBase.STABLE;
                    HomeViewModel.dismissDialog(activity.getLobbyViewModel());
                    return Unit.INSTANCE;
                }
            default:
                ((Function1) callback).invoke(com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersAction.ResetAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
