/*
 * Compose content block for the account verification fragment. It first checks whether this pass
 * may be skipped. Otherwise it collects the view model's effects while the lifecycle is started,
 * using a handler that is remembered across recompositions. It then renders the verification
 * content with a flag that depends on where the fragment is hosted.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet;
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationContentKt;
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationFragment;
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountVerificationContent implements Function2 {

    public final AccountVerificationFragment fragment;

    public AccountVerificationContent(AccountVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Lazy viewModel = this.fragment.viewModel;
        ViewStateHost $composer = (ViewStateHost) o;
        int $changed = (Integer) o2;
        // Bit 0 of $changed, and whether its low two bits equal 2, decide whether the pass must
        // run; when it may skip, the group is closed and nothing is drawn.
        if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AccountVerificationFragment fragment = this.fragment;
        EventFlow effects = ((AccountVerificationViewModel) viewModel.getValue()).effects;
        boolean changed = $composer.changed(fragment);
        Object handler = $composer.rememberedValue();
        // Reuse the remembered handler unless the fragment changed
        if (changed || handler == ViewStateHost.Companion.Empty) {
            handler = new AccountVerificationActionHandler(fragment);
            $composer.updateRememberedValue(handler);
        }
        ComposeUtilsKt.collectWhenStarted(effects, (Function1) handler, $composer, 0);
        AccountVerificationViewModel vm = (AccountVerificationViewModel) viewModel.getValue();
        Fragment parentFragment = fragment.getParentFragment();
        // The flag is true unless the grandparent fragment is a MainMenuBottomSheet; with no
        // parent the expression is null, which fails instanceof, so the flag is then true.
        AccountVerificationContentKt.AccountVerificationContent(vm, !((parentFragment == null ? null : parentFragment.getParentFragment()) instanceof MainMenuBottomSheet), $composer, 70);
        return Unit.INSTANCE;
    }
}
