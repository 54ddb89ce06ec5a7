/*
 * Deferred action that does one of two things depending on kind: builds a list of navigation
 * arguments from a HomeFragment, or starts a guarded reset on a WithdrawalViewModel. The target is
 * cast according to kind, so a target of the wrong type throws ClassCastException when invoked.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.ResetEmitter;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStateAction implements Function0 {
    // Selects which action runs on the target: 0 builds the navigation args, anything else resets the withdrawal state.
    public final int kind;
    public final Object target;

    public DeferredStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        boolean live = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Example: a default navigation with mode Live yields [true, first, second]; any
                // other mode yields [false, first, second].
                HomeFragment homeFragment = (HomeFragment) target;
                CasinoMode casinoMode = homeFragment.getDefaultNavigation().mode;
                casinoMode.getClass();
                if (casinoMode != CasinoMode.Live) {
                    live = false;
                }
                return ArgumentFactoryKt.argsToList(Boolean.valueOf(live), homeFragment.getDefaultNavigation().first, homeFragment.getDefaultNavigation().second);
            default:
                WithdrawalViewModel withdrawalViewModel = (WithdrawalViewModel) target;
                // getAndSet makes the reset one-shot while busy stays true: the first call flips
                // busy and launches both steps, and later calls return Unit without launching
                // anything until busy is set back to false.
                if (!withdrawalViewModel.busy.getAndSet(true)) {
                    ViewModelFlowHelpers.launchFlowWithDefaults(withdrawalViewModel, null, null, null, new ResetEmitter(withdrawalViewModel, null), 15);
                    Unit unit = Unit.INSTANCE;
                    ViewModelFlowHelpers.launchFlowWithDefaults(withdrawalViewModel, null, null, null, new ResetBusyStep(withdrawalViewModel, null), 15);
                }
                return Unit.INSTANCE;
        }
    }
}
