/*
 * Claim-click callback for a promotion. It sends an OnClaimPromotionClick with the promotion's
 * campaign id and segment to the stored callback, and does nothing when either value is missing.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromotionEventCallback implements Function0 {
    public final Promotion state;
    public final Function1 callback;

    public PromotionEventCallback(Promotion promotion, Function1 callback) {
        this.state = promotion;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Promotion promotion = this.state;
        String segment = promotion.segment;
        // Falls back to rulesEngineAction when segment is null; when both are null nothing is
        // sent.
        if (segment == null) {
            segment = promotion.rulesEngineAction;
        }
        if (segment != null) {
            Number campaignId = promotion.campaignId;
            // Without a campaign id nothing is sent even when a segment exists; the id is narrowed
            // to int with intValue.
            if (campaignId == null) {
                return Unit.INSTANCE;
            }
            int intValue = campaignId.intValue();
            PromotionDetailsAction.OnClaimPromotionClick click = new PromotionDetailsAction.OnClaimPromotionClick(intValue, segment);
            callback.invoke(click);
        }
        return Unit.INSTANCE;
    }
}
