/*
 * Callback for the game screen that has the activity's view model run ExitGameAction through
 * ViewModelFlow.launchFlowWithDefaults, passing null for three settings and 15 last, then returns
 * Unit.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.game.ExitGameAction;
import com.pelvevan.casino.ui.screens.game.GameActivity;
import com.pelvevan.casino.ui.screens.game.GameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameStartAction implements Function0 {
    public final GameActivity activity;

    public GameStartAction(final GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final int n = GameActivity.defaultIndex;
        final GameActivity activity = this.activity;
        final GameViewModel viewModel = activity.getViewModel();
        // Throws NullPointerException before anything is launched if the view model is null.
        viewModel.getClass();
        ViewModelFlow.launchFlowWithDefaults(viewModel, null, null, null, new ExitGameAction(viewModel, null), 15);
        return Unit.INSTANCE;
    }
}
