/*
 * Callback that asks the onboarding fragment's view model to handle a CloseConsentDialog action
 * built with true, then returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingAction;
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingSkipAction2 implements Function0 {
   public final OnboardingFragment fragment;

   public OnboardingSkipAction2(OnboardingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.getViewModel().handleEvent(new OnboardingAction.CloseConsentDialog(true));
      return Unit.INSTANCE;
   }
}
