/*
 * Two-argument composable callback that renders one of two screens for the object it holds, chosen
 * by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementScreensKt;
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsKtKt;
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogActionHandler implements Function2 {
    public final int kind;
    public final Object target;

    public DialogActionHandler(int n, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 leaves the switch and renders bonus progress for a Bonus target; every other kind
        // renders promotion details for a PromotionDetailsViewModel target, so a target that does
        // not match its kind throws ClassCastException.
        switch(this.kind) {
            default: {
                PromotionDetailsViewModel promotionDetailsViewModel = (PromotionDetailsViewModel)this.target;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                PromotionDetailsKtKt.PromotionDetailsScreen(promotionDetailsViewModel, composer, MortonCode.spreadBits(9));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Bonus bonus = (Bonus)this.target;
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        BonusManagementScreensKt.renderBonusProgress(bonus, composer, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
