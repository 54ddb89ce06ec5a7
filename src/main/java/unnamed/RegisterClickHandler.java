/*
 * Acts as a one-argument handler chosen by handlerType. Type 0 treats the target as an
 * AuthRegisterFragment and the argument as a View: it clears the view's focus, dismisses a hosting
 * dialog if one is found, and closes the screen. Any other type treats the target as a function
 * and the argument as a link string, and sends it an OpenLinkEvent.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.register.AuthRegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterClickHandler implements Function1 {
    public final int handlerType;
    public final Object targetFragment;

    public RegisterClickHandler(Object target, int i) {
        this.handlerType = i;
        this.targetFragment = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.handlerType;
        Object obj2 = this.targetFragment;
        switch (i) {
            case 0:
                AuthRegisterFragment fragment = (AuthRegisterFragment) obj2;
                View it = (View) obj;
                AccessibilityUtils.clearFocus(it);
                BaseBindingDialogFragment baseBindingDialogFragment = FragmentUtils.findHostAncestor(fragment);
                // findHostAncestor may find no hosting dialog. In that case only closeScreen runs.
                if (baseBindingDialogFragment != null) {
                    baseBindingDialogFragment.dismissIfCancelable();
                }
                // Runs whether or not a hosting dialog was found and dismissed.
                fragment.closeScreen();
                return Unit.INSTANCE;
            default:
                Function1 function = (Function1) obj2;
                String link = (String) obj;
                function.invoke(new AuthEvent.OpenLinkEvent(link));
                return Unit.INSTANCE;
        }
    }
}
