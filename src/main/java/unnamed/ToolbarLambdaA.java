/*
 * Re-invokes GameToolbarKt.ToolbarBackButton with the captured content lambda, as a two-argument
 * callback taking a ViewStateHost and an Integer.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.game.GameToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambdaA implements Function2 {

    public final Function0 content;
    public final int changedLegacy;

    public ToolbarLambdaA(int i, Function0 content) {
        this.content = content;
        this.changedLegacy = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is not used. changedLegacy with bit 0 set is passed through
        // MortonCode.spreadBits instead, so a captured 0 becomes spreadBits(1).
        int newFlags$ui_release = this.changedLegacy | 1;
        GameToolbarKt.ToolbarBackButton(this.content, viewStateHost, MortonCode.spreadBits(newFlags$ui_release));
        return Unit.INSTANCE;
    }
}
