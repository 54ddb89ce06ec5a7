/*
 * A recomposition lambda that calls drawPermissionScreen again with the page state, next-step
 * callback, enabled flag and default bits it captured. It does not read the changed argument it
 * receives; it uses its own stored bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.splash.onboarding.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingContentLambda implements Function2 {
    public final OnboardingPage pageState;
    public final Function1 onNext;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public OnboardingContentLambda(OnboardingPage pageState, Function1 onNext, boolean enabled, int changedBits, int defaultBits) {
        this.pageState = pageState;
        this.onNext = onNext;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer host = (Composer) composer;
        // the lowest bit forces the recomposed call
        int changedInstance = MortonCode.spreadBits(this.changedBits | 1);
        OnboardingComposablesKt.drawPermissionScreen(this.pageState, this.onNext, this.enabled, host, changedInstance, this.defaultBits);
        return Unit.INSTANCE;
    }
}
