/*
 * No-argument action whose behavior depends on kind. Kind 0 runs a captured Function0, kind 1
 * sends HeaderClicked to a captured Function1, and any other value makes a SplashMainFragment's
 * view model retry.
 */
package unnamed;

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogAction;
import com.pelvevan.app.screens.splash.main.SplashMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The expected type of target depends on kind. A mismatched pair throws ClassCastException
        // at the cast.
        switch (kind) {

            case 0:
                Function0 action = (Function0) target;
                action.invoke();
                break;
            case 1:
                Function1 onAction = (Function1) target;
                onAction.invoke(ResponsibleGamingDialogAction.HeaderClicked.INSTANCE);
                break;
            default:
                SplashMainFragment fragment = (SplashMainFragment) target;
                // Reached for every kind other than 0 and 1, negative values included.
                fragment.getViewModel().retry();
                break;
        }
        return Unit.INSTANCE;
    }
}
