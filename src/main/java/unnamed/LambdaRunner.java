/*
 * One Function0 class whose kind chooses among three unrelated actions on an untyped owner: kind 0
 * sends ChangePhoneAction.Submit to a Function1, kind 1 sets a MutableState2 to true, and any
 * other kind builds a list of web view navigation arguments. The owner must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.navigation.NavArgsLazy;

import com.pelvevan.app.screens.common.webview.InternalWebViewFragment;
import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaRunner implements Function0 {
    public final int kind;
    public final Object owner;

    public LambdaRunner(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(ChangePhoneAction.Submit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState2) obj).setValue(true);
                return Unit.INSTANCE;
            default:
                // Arguments are listed as web view data, then showBackButton, then showExitButton,
                // and each one is read through the lazy args.
                Object[] objArr = new Object[3];
                NavArgsLazy navArgsLazy = ((InternalWebViewFragment) obj).args;
                objArr[0] = ((InternalWebViewFragmentArgs) navArgsLazy.getValue()).internalWebViewData;
                objArr[1] = ((InternalWebViewFragmentArgs) navArgsLazy.getValue()).showBackButton;
                objArr[2] = ((InternalWebViewFragmentArgs) navArgsLazy.getValue()).showExitButton;
                return ArgumentFactoryKt.argsToList(objArr);
        }
    }
}
