/*
 * Runs one of three fixed actions on the stored target and returns Unit. Kind 0 passes the
 * register event to a callback, kind 1 finishes the onboarding fragment's activity, and any other
 * kind calls the terms screen view model's back handler.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;
import com.pelvevan.app.screens.terms.main.TermsMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object o;

        // The target's runtime type must match kind, otherwise the cast in the chosen branch
        // throws ClassCastException.
        if (this.kind != 0) {
            if (this.kind != 1) {
                ((TermsMainFragment)this.target).getViewModel().onBackClicked();
            }
            else {
                ((OnboardingFragment)this.target).requireActivity().finish();
            }
            o = Unit.INSTANCE;
        }
        else {
            ((Function1)this.target).invoke((Object)AuthEvent.RegisterEvent.instance);
            o = Unit.INSTANCE;
        }
        return o;
    }
}
