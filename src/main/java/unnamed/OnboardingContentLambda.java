package unnamed;

import androidx.compose.runtime.Composer;
import com.pelvevan.app.screens.splash.onboarding.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the permission page with the arguments it captured.
 */
public final class OnboardingContentLambda implements Function2 {
    public final OnboardingPage pageState;
    public final Function1 onNext;
    public final boolean enabled;
    public final int changedBits;
    /**
     * Passed on as given; only changedBits gets the forcing bit.
     */
    public final int defaultBits;

    public OnboardingContentLambda(OnboardingPage pageState, Function1 function1, boolean z, int i, int i2) {
        this.pageState = pageState;
        this.onNext = function1;
        this.enabled = z;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer host = (Composer) obj;
        // the lowest bit forces the recomposed call
        int changedInstance = MortonCode.spreadBits(this.changedBits | 1);
        OnboardingComposablesKt.drawPermissionScreen(this.pageState, this.onNext, this.enabled, host, changedInstance, this.defaultBits);
        return Unit.INSTANCE;
    }
}
