/*
 * Runs one of two actions chosen by kind: it either invokes a stored callback or navigates back
 * from a play-limits fragment through the navigation controller found for it.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionRunnerPlayLimits implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentActionRunnerPlayLimits(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts the target to Function0, and every other kind casts it to
        // PlayLimitsFragment, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                PlayLimitsFragment fragment = (PlayLimitsFragment) this.target;
                NavigationHelper.navigateBack(FragmentNavController.find(fragment), fragment);
                return Unit.INSTANCE;
        }
    }
}
