/*
 * A Compose restart lambda that redraws the promotion ClaimButton with the stored callback. The
 * constructor's integer is not kept. Invoke ignores its second argument and always passes
 * updateChangedFlags(1).
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromotionDetailsContent implements Function2 {
    public final Function1 $callback;

    public PromotionDetailsContent(int i, Function1 function1) {
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        PromotionDetailsScreen.ClaimButton(this.$callback, viewStateHost, RecomposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
