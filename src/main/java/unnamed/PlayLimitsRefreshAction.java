/*
 * Zero-argument callback that calls startCollectors on the captured play-limits fragment's view
 * model; each invoke repeats the call and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayLimitsRefreshAction implements Function0 {
    public final PlayLimitsFragment fragment;

    public PlayLimitsRefreshAction(PlayLimitsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().startCollectors();
        return Unit.INSTANCE;
    }
}
