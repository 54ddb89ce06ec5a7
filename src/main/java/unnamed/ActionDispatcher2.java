/*
 * Wraps two unrelated one-argument callbacks in one Function1 and picks one by kind. Kind 0 casts
 * the argument to BonusInfo and forwards it to the wrapped Function1. Any other kind publishes the
 * ChangeAddressFragment view model's suggestions, paired with its selected address, to
 * pendingSuggestions.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressFragment;
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                BonusInfo it = (BonusInfo)o;
                // getClass() is called only to make a null argument fail with NullPointerException
                // before forwarding.
                it.getClass();
                ((Function1)target)
                        .invoke(it);
                return Unit.INSTANCE;

            default:
                ChangeAddressViewModel viewModel = ((ChangeAddressFragment)target).getViewModel();
                viewModel.pendingSuggestions.setValue(new Pair(viewModel.suggestions, viewModel.selectedAddress.getValue()));

                return Unit.INSTANCE;
        }
    }
}
