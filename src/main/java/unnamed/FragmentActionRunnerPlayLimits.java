package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one action chosen by kind: 0 invokes the wrapped Function0, any other value navigates back
 * from the PlayLimitsFragment held as target.
 */
public final class FragmentActionRunnerPlayLimits implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentActionRunnerPlayLimits(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                PlayLimitsFragment $this$navigateBack$iv = (PlayLimitsFragment) this.target;
                // The nav controller is looked up from the fragment at invoke time, not when this
                // runner is built.
                NavigationHelper.navigateBack(FragmentNavController.find($this$navigateBack$iv), $this$navigateBack$iv);
                return Unit.INSTANCE;
        }
    }
}
