/*
 * A Compose lambda with two behaviours chosen by the constructor. Variant 0 renders
 * ReviewingScreen with the stored back callback, and variant 1 renders AuthorizedMainMenu with the
 * fragment's view model. target holds either a Function0 or a MainMenuMainFragment, and invoke
 * casts it to match variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeAction implements Function2 {
    public final int variant;
    public final Object target;

    public DualModeAction(MainMenuMainFragment mainMenuMainFragment) {
        this.variant = 1;
        this.target = mainMenuMainFragment;
    }

    public DualModeAction(int unused, Function0 onBack) {
        this.variant = 0;
        this.target = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer viewStateHost = (Composer) composer;
                ((Integer) changed).intValue();
                // The incoming change bits are read but not forwarded; MortonCode.spreadBits(7) is
                // passed instead.
                ReviewingScreenKt.ReviewingScreen((Function0) this.target, viewStateHost, MortonCode.spreadBits(7));
                return Unit.INSTANCE;
            // Any variant other than 0 lands here; only the fragment constructor sets a value
            // other than 0.
            default:
                MainMenuMainFragment mainMenuMainFragment = (MainMenuMainFragment) this.target;
                Composer viewStateHost2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // Renders only when shouldExecute accepts the bits; otherwise the group is skipped
                // and Unit is still returned.
                if (viewStateHost2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AuthorizedMainMenuComposables.AuthorizedMainMenu(mainMenuMainFragment.getViewModel(), viewStateHost2, 8);
                    return Unit.INSTANCE;
                }
                viewStateHost2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
