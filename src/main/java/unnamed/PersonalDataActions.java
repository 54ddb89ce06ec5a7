/*
 * Zero-argument action whose behavior depends on kind, and the target must be of the type that
 * kind expects or a ClassCastException follows.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalDataActions implements Function0 {
    public final int kind;
    public final Object target;

    public PersonalDataActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 forwards to a wrapped Function0.
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Kind 1 has the fragment's view model handle its action.
            case 1:
                ((PersonalDataFragment) this.target).getViewModel().handleAction();
                return Unit.INSTANCE;
            // Any other kind clears the target state to null.
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
