/*
 * Composable callback that redraws the main menu items from the stored state, click handler and
 * modifier, using the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.MainMenuScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainMenuRenderer implements Function2 {
    public final ScreenState state;
    public final Function1 onMenuClick;
    public final androidx.compose.ui.Modifier modifier;

    public MainMenuRenderer(ScreenState state, Function1 onMenuClick, androidx.compose.ui.Modifier modifier, int unused) {
        this.state = state;
        this.onMenuClick = onMenuClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The flags passed on are MortonCode.spreadBits(1) and a trailing 0, whatever changed
        // value arrived. changed must still be a Number, or the cast throws.
        MainMenuScreenKt.showMenuItems(this.state, this.onMenuClick, this.modifier, (Composer) composer, MortonCode.spreadBits(1), 0);
        return Unit.INSTANCE;
    }
}
