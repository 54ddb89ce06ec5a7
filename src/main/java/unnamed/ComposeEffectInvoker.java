/*
 * Stateless lambda that renders the splash intro text through SplashContent2Kt.showIntroText with
 * a fixed changed mask. The integer argument is only checked to be an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectInvoker implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SplashContent2Kt.showIntroText(composer, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
