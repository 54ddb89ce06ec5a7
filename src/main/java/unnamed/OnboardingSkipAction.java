/*
 * Closes the onboarding consent dialog by sending CloseConsentDialog(false) to the fragment's view
 * model on each invocation. The view model is fetched from the fragment on every call rather than
 * stored.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingAction;
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingSkipAction implements Function0 {
    public final OnboardingFragment fragment;

    public OnboardingSkipAction(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().handleEvent(new OnboardingAction.CloseConsentDialog(false));
        return Unit.INSTANCE;
    }
}
