/*
 * Zero-argument action that chooses its work by classId. With 0, it invokes the target as a
 * Function0. With 1, it asks the promotion details fragment's view model to load the promotion.
 * With any other value, it passes the confirm time-out event to the target as a Function1. Each
 * branch returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsFragment;
import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction0 implements Function0 {
    /**
     * Decides both the branch and the cast applied to target. If the id does not match the
     * target's type, invoking the action throws ClassCastException.
     */
    public final int classId;
    public final Object target;

    public DelegatingAction0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((PromotionDetailsViewModel) ((PromotionDetailsFragment) obj).viewModel.getValue()).loadPromotion();
                return Unit.INSTANCE;
            default:
                ((Function1) obj).invoke(ConfirmationEvent.OnConfirmTimeOut.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
