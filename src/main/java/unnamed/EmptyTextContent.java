/*
 * Composable body that shows a single Text in the body typography, or skips its group when the
 * host says nothing needs to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class EmptyTextContent implements Function2 {
    public final String $text;

    public EmptyTextContent(String text) {
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ViewStateHost viewStateHost = (ViewStateHost) composer;
        int flags = (Integer) changedFlags;
        if (viewStateHost.shouldExecute(flags & 1, (flags & 3) != 2)) {
            LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            // isBlank("") is true, so the text shown is always $text, whatever its value,
            // including an empty string.
            ProviderComposables.Text(StringsKt.isBlank("") ? this.$text : "", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, LocalsAccessor.getLocalTypography(viewStateHost).body, viewStateHost, 0, 0, 65534);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
