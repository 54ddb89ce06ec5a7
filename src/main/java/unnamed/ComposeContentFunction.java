/*
 * Composable content lambda that shows a status block with a fixed 12-unit modifier. The block
 * gets the captured stroke width, colors, enabled flag, icon, nested content, dismiss callback and
 * duration. When the host reports that nothing needs re-running, the whole group is skipped
 * instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {

    public final float strokeWidth;

    public final LoadResult colors;

    public final boolean enabled;

    public final int iconRes;

    public final Function2 content;

    public final Function0 onDismiss;

    public final long duration;

    public ComposeContentFunction(float strokeWidth, LoadResult colors, boolean enabled, int iconRes, Function2 content, Function0 onDismiss, long duration) {
        this.strokeWidth = strokeWidth;
        this.colors = colors;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.content = content;
        this.onDismiss = onDismiss;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p;
        int changed = (Integer) p2;
        // shouldExecute gets bit 0 of changed and whether the two low bits differ from 2. Only a
        // true result runs the body, and a false result makes skipToGroupEnd leave the group's
        // previous output in place.
        if (viewStateHost.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppTheme theme = AppTheme.INSTANCE;
            // The theme colors and spacing are read and null-checked here, but the values passed
            // to StatusContent come from the captured fields.
            AppTheme.getColors(viewStateHost).getClass();
            AppTheme.getSpacing(viewStateHost).getClass();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.f.f(androidx.compose.ui.Modifier.Companion, 12.0F);
            AppTheme.getSpacing(viewStateHost).getClass();
            // The icon resource is boxed to Integer before being handed to StatusContent.
            Integer icon = this.iconRes;
            StatusContentKt.StatusContent(modifier, this.strokeWidth, this.colors, this.enabled, icon, this.content, this.onDismiss, this.duration, viewStateHost, 0, 0);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
