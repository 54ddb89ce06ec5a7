/*
 * Fans one password string out to two callbacks: onSubmit first receives it wrapped in a
 * PasswordEntered event, then onPasswordChanged receives the raw string.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordSubmitHandler implements Function1 {
    public final Function1 onSubmit;
    public final Function1 onPasswordChanged;

    public PasswordSubmitHandler(Function1 function1, Function1 function12) {
        this.onSubmit = function1;
        this.onPasswordChanged = function12;
    }

    @Override
    public final Object invoke(Object object) {
        String password = (String)object;
        // A null password throws here, before either callback runs.
        password.getClass();
        SetNewPasswordEvent.PasswordEntered event = new SetNewPasswordEvent.PasswordEntered(password);
        this.onSubmit.invoke(event);
        this.onPasswordChanged.invoke(password);
        return Unit.INSTANCE;
    }
}
