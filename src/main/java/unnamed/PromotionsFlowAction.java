/*
 * Renders PromotionWebView.PromotionsSection when invoked, with the stored promotion id, action
 * and dismiss callbacks, bonus flag and view model, passing the first argument as the
 * ViewStateHost and MortonCode.spreadBits(4097) as the last argument.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromotionsFlowAction implements Function2 {
    public final PromotionsViewModel promotionsHost;
    public final String promotionId;
    public final boolean withBonus;
    public final Function1 onAction;
    public final Function1 onDismiss;

    /**
     * The constructor takes id, action callback, flag, view model, then dismiss callback; the int
     * argument is ignored.
     */
    public PromotionsFlowAction(String str, Function1 function1, boolean z, PromotionsViewModel promotionsViewModel, Function1 function12, int unused) {
        this.promotionId = str;
        this.onAction = function1;
        this.withBonus = z;
        this.promotionsHost = promotionsViewModel;
        this.onDismiss = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        PromotionWebView.PromotionsSection(this.promotionId, this.onAction, this.withBonus, this.promotionsHost, this.onDismiss, (ViewStateHost) obj, MortonCode.spreadBits(4097));
        return Unit.INSTANCE;
    }
}
