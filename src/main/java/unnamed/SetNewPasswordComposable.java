/*
 * Compose content lambda that holds every input of the new-password form and draws
 * SetNewPasswordForm with them when invoked. Fourteen captured values are passed on in constructor
 * order, followed by the host and two flag values from MortonCode.spreadBits.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs;
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordComposable implements Function2 {
    public final SetNewPasswordArgs.PasswordField args;
    public final int changeFlags;
    public final String code;
    public final boolean enabled;
    public final String email;
    public final ActionScope error;
    public final int flags;
    public final boolean focused;
    public final boolean isLoading;
    public final int mode;
    public final Function1 onNavigate;
    public final FlowConfig state;
    public final String token;
    public final ActionScope validation;
    public final boolean visible;

    /**
     * Parameters map to fields by position, not by type. The two ActionScope values, the three
     * Strings and the four booleans must therefore arrive in the order the form expects.
     */
    public SetNewPasswordComposable(Function1 function1, int i, int i2, boolean z, String str, String str2, String str3, ActionScope actionScope, ActionScope actionScope2, SetNewPasswordArgs.PasswordField passwordField, boolean z2, FlowConfig flowConfig, boolean z3, boolean z4, int i3, int i4) {
        this.onNavigate = function1;
        this.flags = i;
        this.mode = i2;
        this.enabled = z;
        this.email = str;
        this.code = str2;
        this.token = str3;
        this.validation = actionScope;
        this.error = actionScope2;
        this.args = passwordField;
        this.isLoading = z2;
        this.state = flowConfig;
        this.visible = z3;
        this.focused = z4;
        this.changeFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The first flag value is always spreadBits(1), and the second comes from changeFlags, so
        // changeFlags 0 gives spreadBits(0). The Integer argument is only null-checked.
        SetNewPasswordKt.SetNewPasswordForm(this.onNavigate, this.flags, this.mode, this.enabled, this.email, this.code, this.token, this.validation, this.error, this.args, this.isLoading, this.state, this.visible, this.focused, viewStateHost, MortonCode.spreadBits(1), MortonCode.spreadBits(this.changeFlags));
        return Unit.INSTANCE;
    }
}
