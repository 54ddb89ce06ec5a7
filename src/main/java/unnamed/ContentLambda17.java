/*
 * Composable-style content lambda that draws a divider in the dividerColor read from
 * LocalsAccessor.getLocalFocusManager, or skips its group when the host says no work is needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda17 implements Function3 {

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ComposeScope composeScope = (ComposeScope) o;
        ViewStateHost viewStateHost = (ViewStateHost) o1;
        int $changed = (Integer) o2;
        composeScope.getClass();

        // 0x11 keeps bits 0 and 4; the test is false only when bit 4 is set and bit 0 is clear.
        // Example: $changed 16 gives false, $changed 17 gives true.
        if (viewStateHost.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            DividerComposable.Divider(null, 0.0f, LocalsAccessor.getLocalFocusManager(viewStateHost).dividerColor, viewStateHost, 0, 3);
        } else {
            viewStateHost.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
