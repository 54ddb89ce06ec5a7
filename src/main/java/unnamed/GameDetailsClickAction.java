/*
 * Click handler on the game details screen that calls the view model's onAction. When statusFlag
 * yields false, it first null-checks the view model's tracker and then calls onAction.
 */
package unnamed;

import android.view.View;

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameDetailsClickAction implements Function1 {
    public final GameDetailsFragment fragment;

    public GameDetailsClickAction(GameDetailsFragment gameDetailsFragment) {
        this.fragment = gameDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        GameDetailsFragment gameDetailsFragment = this.fragment;
        Boolean flag = gameDetailsFragment.getViewModel().statusFlag.d();
        // A null status counts as true.
        if (flag != null ? flag.booleanValue() : true) {
            gameDetailsFragment.getViewModel().onAction();
        } else {
            gameDetailsFragment.getViewModel().tracker.getClass();
            gameDetailsFragment.getViewModel().onAction();
        }
        return Unit.INSTANCE;
    }
}
