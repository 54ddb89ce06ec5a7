/*
 * Zero-argument callback that wraps the captured bonus in a BonusManagementEvent.ConfirmDelete
 * event, passes it to onResult and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowBonusDetailAction implements Function0 {
    public final Function1 onResult;
    public final Bonus bonus;

    public ShowBonusDetailAction(Function1 onResult, Bonus bonus) {
        this.onResult = onResult;
        this.bonus = bonus;
    }

    @Override
    public final Object invoke() {
        // A new event is built on every call, so repeated invocations send separate ConfirmDelete
        // instances for the same bonus.
        BonusManagementEvent.ConfirmDelete event = new BonusManagementEvent.ConfirmDelete(this.bonus);
        this.onResult.invoke(event);

        return Unit.INSTANCE;
    }
}
