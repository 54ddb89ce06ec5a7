/*
 * Handles a view event for the winnings fragment. It builds function references to the view
 * model's setGlobalProgressVisibility and showErrorDialog, then passes them with an
 * EmitNavigationLambda to LaunchHelper.launchFlowWithDefaults. The view argument is only checked
 * for null.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.lobby.w2g.winnings.EmitNavigationLambda;
import com.pelvevan.app.screens.lobby.w2g.winnings.W2gWinningsFragment;
import com.pelvevan.app.screens.lobby.w2g.winnings.WinningsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class W2gWinningsViewHandler implements Function1 {
    public final W2gWinningsFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        ((View) p1).getClass();
        W2gWinningsFragment frag = fragment;
        WinningsViewModel vm = frag.getViewModel();
        vm.getClass();
        // Each reference names the method and its JVM signature: (Z)V takes a boolean, and
        // (Ljava/lang/Throwable;)V takes a Throwable.
        WinningsToggleRef toggleFn = new WinningsToggleRef(2, vm, (Class)WinningsViewModel.class, "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4);
        FunctionRefAdapterError errorFn = new FunctionRefAdapterError(2, vm, (Class)WinningsViewModel.class, "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4);
        LaunchHelper.launchFlowWithDefaults(vm, toggleFn, errorFn, null, new EmitNavigationLambda(vm, null), 12);
        return Unit.INSTANCE;
    }

    public W2gWinningsViewHandler(W2gWinningsFragment fragment) {
        this.fragment = fragment;
    }
}
