/*
 * Single-argument callback whose kind chooses between a progress toggle on a BaseScreen and a back
 * navigation on a game details fragment.
 */
package unnamed;

import android.view.View;

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsFragment;
import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchClickHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseScreen baseScreen = (BaseScreen) this.target;
                Boolean isVisible = (Boolean) obj;
                // A null Boolean throws here before the screen is touched.
                isVisible.getClass();
                baseScreen.setGlobalProgressVisible(isVisible);
                return Unit.INSTANCE;
            default:
                GameDetailsFragment gameDetailsFragment = (GameDetailsFragment) this.target;
                ((View) obj).getClass();
                GameDetailsViewModel.Navigation.Back back = GameDetailsViewModel.Navigation.Back.INSTANCE;
                // Any kind other than 0 posts the Back event to the view model's navigation
                // stream.
                gameDetailsFragment.getViewModel().getNavigation().post(back);
                return Unit.INSTANCE;
        }
    }
}
