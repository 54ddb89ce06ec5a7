/*
 * Draws a full-width card with 12-unit rounded corners. Its content is built from the captured
 * text and the click and long-click callbacks. When the composer reports that no recomposition is
 * needed, the content is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextRenderer implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ClickableTextRenderer(String text, Function0 onClick, Function0 onLongClick) {
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ViewStateHost composer2 = (ViewStateHost) o1;
        int changed$iv = (Integer) o2;
        // The second argument is true unless the low two bits of changed$iv equal 2, so 2 gives
        // false and 3 gives true. Whether to draw still rests on what shouldRecompose returns.
        if (composer2.shouldRecompose(changed$iv & 1, (changed$iv & 3) != 2)) {
            LocalsAccessor $this$current$iv = LocalsAccessor.INSTANCE;
            LocalsAccessor.getLocalLayoutDirection(composer2).getClass();
            RoundedShape shape = ShapeFactory.rounded(12.0F);
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            CardSurface.render(modifier, shape, 0L, 0L, 0.0F, 0.0F, ComposableLambdaFactory.lambdaFor(1858405425, new ClickableTextContent(this.text, this.onClick, this.onLongClick), composer2),
                composer2, 12582918, 124);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
