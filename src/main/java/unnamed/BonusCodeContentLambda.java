/*
 * Composable content that draws the bonus-code screen's title through TitleText, passing the
 * composer and MortonCode.spreadBits(1); the incoming int is unboxed but otherwise unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusCodeContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        EnterBonusCodeScreenKt.TitleText(composer, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
