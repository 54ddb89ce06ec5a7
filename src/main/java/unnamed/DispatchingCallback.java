/*
 * One Function1 class serving four unrelated callbacks: N$1 picks the behaviour and N$0 holds the
 * object it acts on, whose type depends on that code. Code 0 reports a throwable on a screen, 1
 * flips a game-details toggle, 2 shows or hides a consent entry's action view, and every other
 * code maps a navigation action to a password-reset event.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView;
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordEvent;
import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsFragment;
import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingCallback implements Function1 {
    public final int N$1;
    public final Object N$0;

    public DispatchingCallback(Object obj, int i) {
        this.N$1 = i;
        this.N$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.N$1) {
            case 0: {
                BaseScreen baseScreen = (BaseScreen) this.N$0;
                Throwable th = (Throwable) obj;
                BaseScreen.showError(baseScreen, th);
                return Unit.INSTANCE;
            }
            case 1: {
                GameDetailsFragment gameDetailsFragment = (GameDetailsFragment) this.N$0;
                GameDetailsViewModel gameDetailsViewModel = gameDetailsFragment.getViewModel();
                androidx.lifecycle.MutableLiveData toggleState = gameDetailsViewModel.toggleState;
                // The new flag is the negation of the current LiveData value, e.g. true becomes
                // false; the cast requires that value to be a Boolean.
                boolean zBooleanValue = !((Boolean) LiveDataUtilsKt.requireValue(toggleState)).booleanValue();
                ViewModelFlowHelpers.launchFlowWithDefaults$default(gameDetailsViewModel, null, null, null, new ToggleFlagLambda(gameDetailsViewModel, zBooleanValue, null), 15);
                // The LiveData gets the new flag straight after launchFlowWithDefaults returns;
                // setValue must be called on the main thread.
                toggleState.setValue(Boolean.valueOf(zBooleanValue));
                return Unit.INSTANCE;
            }
            case 2: {
                RegisterConsentEntryView registerConsentEntryView = (RegisterConsentEntryView) this.N$0;
                Function0 function0 = (Function0) obj;
                ConsentEntryBinding binding = registerConsentEntryView.bindings;
                // 0 and 8 are View.VISIBLE and View.GONE, so the action view shows only when a
                // handler is supplied.
                binding.actionView.setVisibility(function0 != null ? 0 : 8);
                View actionView = binding.actionView;
                if (function0 != null) {
                    actionView.setOnClickListener(new FunctionClickListener(function0, 1));
                } else {
                    // Clearing the listener stops a hidden view from keeping the previous handler.
                    actionView.setOnClickListener(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) this.N$0;
                NavAction navAction = (NavAction) obj;
                if (Intrinsics.areEqual(navAction, NavAction.BackAction.BACK)) {
                    function1.invoke(SetNewPasswordEvent.Back.INSTANCE);
                } else {
                    if (!Intrinsics.areEqual(navAction, NavAction.CloseAction.CLOSE)) {
                        // Any action other than BACK or CLOSE ends in noWhenBranchMatched and
                        // returns null instead of Unit.
                        Assertions.noWhenBranchMatched();
                        return null;
                    }
                    function1.invoke(SetNewPasswordEvent.Close.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
