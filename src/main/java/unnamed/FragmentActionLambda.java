package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pelvevan.app.screens.auth.lock.AuthLockFragment;
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogAction;
import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment;
import com.pelvevan.app.screens.auth.verify.VerifyAction;
import com.pelvevan.app.screens.splash.main.SplashMainFragment;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind selects the action and target type. 0 calls a Function0, 1 sends HeaderClickedAction to a
 * Function1, and any other value makes the SplashMainFragment's view model retry.
 * As a Function1 (invoke(Object)), kind picks the callback body, and the target must be the
 * fragment type that case casts to.
 */
public final class FragmentActionLambda implements Function0, Function1 {
    public final int kind;
    public final Object target;

    public FragmentActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            case 0:
                Function0 fn = (Function0) target;
                fn.invoke();
                break;
            case 1:
                Function1 fn2 = (Function1) target;
                fn2.invoke(ResponsibleGamingDialogAction.HeaderClickedAction.INSTANCE);
                break;
            default:
                SplashMainFragment fragment = (SplashMainFragment) target;
                fragment.getViewModel().retry();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaseViewBindingFragment baseViewBindingFragment = (BaseViewBindingFragment) this.target;
        switch (i) {
            case 0:
                AuthLockFragment authLockFragment = (AuthLockFragment) baseViewBindingFragment;
                Unit unit = (Unit) obj;
                NavController navController = FragmentNavigation.findNavController(authLockFragment);
                LockDirections.Companion.getClass();
                // An empty argument bundle, since the destination takes no arguments.
                Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                NavOptions navOptions = NavOptionsBuilder.create(SlideDirection.RIGHT, null, false, navController);
                // The guard prevents an exception when the current destination has no such action,
                // for example after a double tap or when already navigated.
                if (NavigationHelper.canNavigate(navController, R.id.action_root_to_main)) {
                    navController.navigate(R.id.action_root_to_main, bundle, navOptions);
                }
                return Unit.INSTANCE;
            default:
                VerificationTypeSelectionFragment verificationFragment = (VerificationTypeSelectionFragment) baseViewBindingFragment;
                ((View) obj).getClass();
                verificationFragment.getViewModel().onAction(VerifyAction.OpenSmartId.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
