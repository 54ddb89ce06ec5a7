/*
 * Callback that takes a Boolean toggle and hands it to toggleState on the promotions fragment's
 * view model, returning Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionsToggleCallback implements Function1{
    public final PromotionsFragment fragment;

    public PromotionsToggleCallback(PromotionsFragment promotionsFragment) {
        this.fragment = promotionsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean toggle = (Boolean) obj;
        // A null toggle throws NullPointerException before the view model is touched.
        toggle.getClass();

        PromotionsFragment promotionsFragment = this.fragment;
        promotionsFragment.getViewModel().toggleState.j(toggle);
        return Unit.INSTANCE;
    }
}
