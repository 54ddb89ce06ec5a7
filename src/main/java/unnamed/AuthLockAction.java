/*
 * A no-argument callback that reads the fragment's view model when invoked, not when the action is
 * built, dispatches that view model's lock signal through SignalDispatcher, and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.auth.lock.AuthLockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthLockAction implements Function0 {
    public final AuthLockFragment fragment;

    public AuthLockAction(AuthLockFragment authLockFragment) {
        this.fragment = authLockFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AuthLockFragment authLockFragment = this.fragment;
        SignalDispatcher.dispatch(((AuthLockViewModel) authLockFragment.viewModel.getValue()).lockSignal);
        return Unit.INSTANCE;
    }
}
