/*
 * Zero-argument callback whose behaviour is chosen by the type given at construction. For type 0
 * the captured fragment is treated as the bonus-code success screen: it posts a result bundle and
 * navigates up. Every other type treats the fragment as the dynamic registration screen and sends
 * a Back action to its view model. The fragment's class must match the type, or the cast fails.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success.BonusCodeSuccessFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentResultAction implements Function0{
        public final int type;
        public final Fragment fragment;

        public FragmentResultAction(Fragment fragment, int type) {
            super();
            this.type = type;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            switch(this.type) {
                case 0: {
                    BonusCodeSuccessFragment bonusFragment = (BonusCodeSuccessFragment)this.fragment;
                    // The result reaches whatever listener was registered under the request key
                    // "ADD_BONUS_CODE_REQUEST", and the value stored under "ADD_BONUS_CODE_RESULT"
                    // is always 1.
                    androidx.fragment.app.FragmentKt.setFragmentResult(bonusFragment, "ADD_BONUS_CODE_REQUEST", BundleKt.bundleOf(new Pair[]{new Pair<String, Integer>("ADD_BONUS_CODE_RESULT", 1)}));
                    // The result is set before navigating up, so it is already stored when the
                    // previous destination comes back.
                    androidx.navigation.fragment.FragmentKt.findNavController(bonusFragment).navigateUp();
                    return Unit.INSTANCE;
                }
                default: {
                    ((DynamicRegistrationFragment)this.fragment).getViewModel().handleUiAction(UiAction.Back.INSTANCE);
                }
            }

            return Unit.INSTANCE;
        }
    }
