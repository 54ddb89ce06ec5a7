/*
 * Two-argument content function that renders the bonus button from the captured state, dismiss
 * callback and modifier, using its first argument as the view-state host.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BonusManagementContent implements Function2 {

    public final BonusState state;

    public final Function0 onDismiss;

    public final androidx.compose.ui.Modifier modifier;

    public BonusManagementContent(BonusState state, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int i) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p;
        ((Integer) p2).getClass();
        // The flags passed on always come from spreading the constant 385; the incoming second
        // argument is only cast to Integer and does not affect them.
        int flags = MortonCode.spreadBits(385);
        BonusManagementScreens.renderBonusButton(this.state, this.onDismiss, this.modifier, viewStateHost, flags);
        return Unit.INSTANCE;
    }
}
