/*
 * A zero-argument action whose effect depends on mode. Mode 0 sets a MutableState2 to null. Any
 * other mode sends DepositAction.Clicked to a DepositViewModel. The target must have the type its
 * mode expects, or the cast throws.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeDispatchAction implements Function0 {
    public final int mode;
    public final Object target;

    public ModeDispatchAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((MutableState2) target).setValue(null);
                return Unit.INSTANCE;
            default:
                ((DepositViewModel) target).handleAction(DepositAction.Clicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
