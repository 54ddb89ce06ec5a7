/*
 * Composable lambda that renders OnboardingContent for the fragment inside
 * BrandThemes.BrandThemeProvider, or skips its group when shouldExecute returns false.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingComposable implements Function2 {

    public final OnboardingFragment fragment;
    public OnboardingComposable(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost composer = (ViewStateHost)o;
        int changed = (Integer)o2;
        // Bit 0 and a check that the low two bits are not 2 go to shouldExecute; for example,
        // changed 2 gives 0 and false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-981392763, new OnboardingContent(fragment), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
