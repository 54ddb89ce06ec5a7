/*
 * Composable body for the onboarding permission screen: it reads the pager state from the held UI
 * state and draws the screen with an action callback bound to the fragment's view model. The
 * callback is a remembered ActionForwarder to the view model's onAction. It is rebuilt only when
 * the view model instance changes or nothing was stored yet.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.ActionForwarder;
import com.pelvevan.app.screens.splash.onboarding.OnboardingComposables;
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;
import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class OnboardingContent2 implements Function2 {
    public final OnboardingFragment $fragment;
    /**
     * Holds the onboarding UI state; its pager state is read on every run.
     */
    public final ValueHolder11 $stateHolder$delegate;

    public OnboardingContent2(OnboardingFragment onboardingFragment, MutableState2 mutableState2) {
        this.$fragment = onboardingFragment;
        this.$stateHolder$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int n = (Integer) obj2;
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            OnboardingPagerState state = ((OnboardingUiState) this.$stateHolder$delegate.getValue()).pagerState;
            OnboardingViewModel viewModel = this.$fragment.getViewModel();
            // changedInstance compares by identity, so a new view model replaces the remembered
            // forwarder; EMPTY means nothing was stored yet, as on the first composition.
            boolean instanceChanged = composer.changedInstance(viewModel);
            Object rememberedAction = composer.rememberedValue();
            if (instanceChanged || rememberedAction == ViewStateHost.Defaults.EMPTY) {
                rememberedAction = new ActionForwarder(1, viewModel, OnboardingViewModel.class, "onAction", "onAction(Lcom/pelvevan/app/screens/splash/onboarding/OnboardingAction;)V", 0);
                composer.updateRememberedValue(rememberedAction);
            }
            OnboardingComposables.drawPermissionScreen(state, (Function1) ((KFunction) rememberedAction), false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
