/*
 * Composable lambda that captures a modifier, a button size, two longs and an int, then forwards
 * them to StyledContent.render with the composer when invoked. The int passes through
 * MortonCode.spreadBits with bit 0 forced on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier deferredVideoManager;
    public final ButtonSize context;
    public final long uiManager;
    public final long scheduler;
    public final int motionLayout;

    public StyledContentLambda(androidx.compose.ui.Modifier deferredVideoManager, ButtonSize buttonSize, long uiManager, long scheduler, int motionLayout) {
        this.deferredVideoManager = deferredVideoManager;
        this.context = buttonSize;
        this.uiManager = uiManager;
        this.scheduler = scheduler;
        this.motionLayout = motionLayout;
    }

    @Override
    public final Object invoke(Object host, Object flags) {
        ViewStateHost viewStateHost = (ViewStateHost) host;
        ((Integer) flags).getClass();
        androidx.compose.ui.Modifier deferredVideoManager = this.deferredVideoManager;
        ButtonSize buttonSize = this.context;
        long j = this.uiManager;
        long j2 = this.scheduler;
        StyledContent.render(deferredVideoManager, buttonSize, j, j2, viewStateHost, MortonCode.spreadBits(this.motionLayout | 1));
        return Unit.INSTANCE;
    }
}
