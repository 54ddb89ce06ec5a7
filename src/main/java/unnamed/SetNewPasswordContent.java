/*
 * Calls SetNewPasswordScreen with the stored state, modifier, token and onSuccess callback each
 * time the composer invokes it.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordContent implements Function2 {
    public final LoadResult state;

    public final androidx.compose.ui.Modifier modifier;

    public final String token;

    public final Function1 onSuccess;

    public SetNewPasswordContent(int defaults, LoadResult state, androidx.compose.ui.Modifier modifier, String token, Function1 onSuccess) {
        this.token = token;
        this.onSuccess = onSuccess;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ViewStateHost composer = (ViewStateHost)composerObject;
        ((Integer)changedObject).getClass();
        // The changed flags are always MortonCode.spreadBits(3073), a constant. The incoming
        // changed argument only has to be a non-null Integer. The flags and composer go first,
        // then the stored values.
        SetNewPasswordKt.SetNewPasswordScreen(MortonCode.spreadBits(3073), composer, this.state, this.modifier, this.token, this.onSuccess);
        return Unit.INSTANCE;
    }
}
