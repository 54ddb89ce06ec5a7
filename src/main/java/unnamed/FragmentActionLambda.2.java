/*
 * One-argument callback shared by two fragments and dispatched on classId. With 0, the target is
 * the auth lock fragment, and the callback navigates from the root to the main destination with an
 * empty argument bundle and a right slide. With any other value, the target is the verification
 * type selection fragment, and the callback sends the OpenSmartId action to its view model.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pelvevan.app.screens.auth.lock.AuthLockFragment;
import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment;
import com.pelvevan.app.screens.auth.verify.VerifyAction;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FragmentActionLambda2 implements Function1 {
    /**
     * 0 selects the lock-screen navigation. Every other value selects the verification branch.
     */
    public final int classId;
    public final BaseViewBindingFragment fragment;

    public FragmentActionLambda2(BaseViewBindingFragment baseViewBindingFragment, int i) {
        this.classId = i;
        this.fragment = baseViewBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        BaseViewBindingFragment baseViewBindingFragment = this.fragment;
        switch (i) {
            case 0:
                AuthLockFragment authLockFragment = (AuthLockFragment) baseViewBindingFragment;
                Unit unit = (Unit) obj;
                NavController navController = FragmentNavigation.findNavController(authLockFragment);
                LockDirections.Companion.getClass();
                // An empty Pair array produces an empty bundle, so the action carries no
                // arguments.
                Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                NavOptions navOptions = NavOptionsBuilder.create(SlideDirection.RIGHT, null, false, navController);
                // When canNavigate reports false for this action id, navigation is skipped and
                // Unit is still returned.
                if (NavigationHelper.canNavigate(navController, R.id.action_root_to_main)) {
                    navController.navigate(R.id.action_root_to_main, bundle, navOptions);
                }
                return Unit.INSTANCE;
            default:
                VerificationTypeSelectionFragment verificationFragment = (VerificationTypeSelectionFragment) baseViewBindingFragment;
                ((View) obj).getClass();
                // The View argument is only null-checked before the action is sent.
                verificationFragment.getViewModel().onAction(VerifyAction.OpenSmartId.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
