/*
 * Runs one of three actions, chosen by an integer set at construction, against a target object
 * whose type depends on that integer. Case 0 always answers false, case 1 forwards a click to the
 * PIN screen's view model, and any other value sets a mutable state to true.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel;
import com.pelvevan.app.screens.pin.PinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ActionLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast in each branch must match the variant: a target of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((ContactUsViewModel) this.target).featureFlags.getClass();
                return Boolean.FALSE;
            case 1:
                PinFragment pinFragment = (PinFragment) this.target;
                KProperty[] properties = PinFragment.delegatedProperties;
                pinFragment.getViewModel().onActionClicked();
                return Unit.INSTANCE;
            default:
                ((MutableState2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
