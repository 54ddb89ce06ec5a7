/*
 * Adapts a one-argument callback to two uses, chosen by kind. Kind 0 wraps an incoming String code
 * in Enter2faAction.ChangeCode and passes it to the target Function1. Any other kind stores an
 * incoming Boolean into the locationState of the RegisterManualFragment's view model.
 */
package unnamed;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faAction;
import com.pelvevan.app.screens.auth.multiselect.register.RegisterManualFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public AuthActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) target;
                String code = (String) o;
                // getClass() throws NullPointerException for a null code before any action is
                // built.
                code.getClass();
                function1.invoke(new Enter2faAction.ChangeCode(code));
                return Unit.INSTANCE;
            default:
                RegisterManualFragment fragment = (RegisterManualFragment) target;
                Boolean precisionRequired = (Boolean) o;
                // A null Boolean throws NullPointerException here, so this path never writes null
                // into locationState.
                precisionRequired.getClass();
                fragment.getViewModel().locationState.setValue(precisionRequired);
                return Unit.INSTANCE;
        }
    }
}
