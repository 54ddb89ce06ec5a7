/*
 * Replays a ComposeIconButton.IconButton call with a captured progress, stroke width and duration
 * when the host decides the group must run. Otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorContentLambda implements Function2 {
    public final int $progress;
    public final float $strokeWidth;
    public final long $durationMillis;

    /**
     * Parameter order differs from field order: width comes first, then progress, then duration.
     */
    public IndicatorContentLambda(float width, int progress, long duration) {
        $progress = progress;
        $strokeWidth = width;
        $durationMillis = duration;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ViewStateHost host = (ViewStateHost) first;
        int changed = (Integer) second;
        // Runs only if shouldExecute accepts the low bit together with whether the two low bits
        // differ from 2. With changed equal to 2, the second argument is false.
        if (host.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeIconButton.IconButton($progress, null, $strokeWidth, $durationMillis, 0.0F, null, host, 0, 50);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
