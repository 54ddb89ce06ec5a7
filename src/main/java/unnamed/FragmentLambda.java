/*
 * One Function0 whose behaviour is chosen by mode: 0 clears a MutableState2, 1 navigates from a
 * PromotionDetailsFragment, and any other mode builds a ParameterList from a SearchFragment's
 * search arguments. owner must match the mode, or its cast throws ClassCastException.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsFragment;
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final int mode;
    public final Object owner;

    public FragmentLambda(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((MutableState2) obj).setValue(null);
                return Unit.INSTANCE;
            case 1:
                PromotionDetailsFragment fragment = (PromotionDetailsFragment) this.owner;
                // Finds the fragment's nav controller and passes it to NavigationHelper.navigate
                // together with the fragment.
                NavigationHelper.navigate(FragmentNavController.find(fragment), fragment);
                return Unit.INSTANCE;
            default:
                // Calls searchArgs.getValue() once per component and stores first, second and
                // third at indexes 0 to 2.
                Object[] os = new Object[3];
                LazyValue searchArgs = ((SearchFragment) obj).searchArgs;
                os[0] = ((SearchArgs) searchArgs.getValue()).first;
                os[1] = ((SearchArgs) searchArgs.getValue()).second;
                os[2] = ((SearchArgs) searchArgs.getValue()).third;
                return ParameterList.of(os);
        }
    }
}
