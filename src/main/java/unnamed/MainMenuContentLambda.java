package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the main menu composable as a two-argument callback so it can be passed as content; the
 * int constructor argument is accepted but never stored.
 */
public final class MainMenuContentLambda implements Function2 {
    public final MainViewModel viewModel;

    public MainMenuContentLambda(MainViewModel mainViewModel, int unused) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer viewStateHost = (Composer) composer;
        ((Number) changed).intValue();
        AuthorizedMainMenuComposables.AuthorizedMainMenu(this.viewModel, viewStateHost, MortonCode.spreadBits(9));
        return Unit.INSTANCE;
    }
}
