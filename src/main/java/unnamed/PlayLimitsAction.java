/*
 * Function2 that renders RemainingValueRow with the captured modifier and title when invoked with
 * a ViewStateHost.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayLimitsAction implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;

    public PlayLimitsAction(int i, androidx.compose.ui.Modifier modifier, String str) {
        this.title = str;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost viewState = (ViewStateHost) p0;
        ((Number) p1).intValue();
        // The change mask is always spreadBits(1), whatever the stored fields hold; the invoked
        // second argument only has to be a Number.
        PlayLimitsComposables.RemainingValueRow(MortonCode.spreadBits(1), viewState, this.modifier, this.title);
        return Unit.INSTANCE;
    }
}
