/*
 * Replays PlayLimitsSectionsKt.SaveButton with a captured modifier, action and enabled flag each
 * time it is invoked with a Composer. The Integer argument is only checked for null, and the flags
 * passed on are always spreadBits(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayLimitsContentLambda implements Function2 {
    public final boolean saveEnabled;
    public final Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;

    public PlayLimitsContentLambda(int flags, androidx.compose.ui.Modifier modifier, final Function0 onAction, final boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer host = (Composer) first;
        ((Integer) second).getClass();
        PlayLimitsSectionsKt.SaveButton(modifier, onAction, saveEnabled, host, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
