/*
 * A Compose content lambda for the game toolbar. Given a modifier, a composer and change flags, it
 * either skips its group or draws GameToolbarHost with the activity's view model, the current
 * visibility from visibleState and a remembered callback built on that state.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.game.GameActivity;
import com.pelvevan.casino.ui.screens.game.GameToolbarKt;
import com.pelvevan.casino.ui.screens.game.GameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class GameOverlayComposable implements Function3 {

    public final GameActivity activity;
    public final MutableState2 visibleState;

    public GameOverlayComposable(GameActivity gameActivity, MutableState2 mutableState2) {
        this.activity = gameActivity;
        this.visibleState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        ViewStateHost composer2 = (ViewStateHost) obj2;
        int iIntValue = (Integer) obj3;
        // When bits 1 and 2 are both clear, the modifier's change state is unknown and is asked
        // for: 4 marks it changed, 2 unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer2.changed(modifier) ? 4 : 2;
        }
        // shouldExecute receives bit 0 and whether the masked flags differ from 18. For example,
        // flags of 18 give 18 & 19 = 18, so the second argument is false.
        if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            ThemeProvider.current(composer2);
            ThemeProvider.current(composer2);
            androidx.compose.ui.Modifier paddedModifier = modifier.p(androidx.compose.foundation.layout.f.j(
                    androidx.compose.ui.Modifier.Companion, 0.0f, 16.0f, 0.0f, 48.0f, 5));
            GameViewModel viewModel = this.activity.getViewModel();
            boolean visible = (Boolean) this.visibleState.getValue();
            // the callback is remembered across recompositions
            Object callback = composer2.rememberedValue();
            if (callback == ViewStateHost.Companion.EMPTY) {
                callback = new ToolbarStateCallback(this.visibleState);
                composer2.updateRememberedValue(callback);
            }
            GameToolbarKt.GameToolbarHost(viewModel, paddedModifier, visible, (Function0) callback, composer2, 3080);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
