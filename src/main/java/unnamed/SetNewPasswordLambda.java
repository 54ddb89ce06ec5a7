/*
 * Holds the arguments for one EmailTextField call and replays them each time the composable lambda
 * is invoked. The composer comes from the first invoke argument. The int passed to the constructor
 * is not stored.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordLambda implements Function2 {
    public final LoadResult controller;
    public final androidx.compose.ui.Modifier modifier;
    public final String password;
    public final Function1 onSubmit;

    public SetNewPasswordLambda(int i, LoadResult controller, androidx.compose.ui.Modifier modifier, String password, Function1 onSubmit) {
        this.controller = controller;
        this.modifier = modifier;
        this.password = password;
        this.onSubmit = onSubmit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored. The fixed flags value 3457 goes through
        // updateChangedFlags before being passed on.
        SetNewPasswordKt.EmailTextField(Android.updateChangedFlags(3457), (ViewStateHost) obj, this.controller, this.modifier, this.password, this.onSubmit);
        return Unit.INSTANCE;
    }
}
