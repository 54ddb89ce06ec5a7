/*
 * Composable body for onboarding. It reads the current pages from the shared state, remembers a
 * forwarder to the view model's onAction, and passes both to the permission screen. When the host
 * says not to run, it skips the group.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingComposables;
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment.SecondActionForwarder;
import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class OnboardingComposeContent implements Function2 {
    public final OnboardingFragment fragment;
    public final ValueState state;

    public OnboardingComposeContent(OnboardingFragment onboardingFragment, MutableValueState mutableValueState) {
        this.fragment = onboardingFragment;
        this.state = mutableValueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int changedFlags = (Integer) obj2;
        // The second argument is false only when the low two bits of changedFlags are exactly 2.
        if (viewStateHost.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The state is read on each run, so a new OnboardingState value gives new pages on the
            // next run.
            OnboardingPages pages = ((OnboardingState) this.state.getValue()).pages;
            OnboardingViewModel viewModel = this.fragment.getViewModel();
            boolean viewModelChanged = viewStateHost.changed(viewModel);
            Object remembered = viewStateHost.rememberedValue();
            // Reuses the remembered action reference unless the view model changed.
            if (viewModelChanged || remembered == ViewStateHost.Companion.EMPTY) {
                // The forwarder refers to onAction by name and JVM signature and calls it on this
                // view model.
                SecondActionForwarder forwarder = new SecondActionForwarder(1, viewModel,
                        OnboardingViewModel.class, "onAction",
                        "onAction(Lcom/pelvevan/app/screens/splash/onboarding/OnboardingAction;)V", 0);
                viewStateHost.updateRememberedValue(forwarder);
                remembered = forwarder;
            }
            // The remembered value is cast through KFunction to Function1; it holds the forwarder
            // from this run or an earlier one.
            OnboardingComposables.PermissionScreen(pages, (Function1) (KFunction) remembered, true, viewStateHost, 384, 0);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
