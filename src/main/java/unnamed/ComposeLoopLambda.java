/*
 * Composable body that lays out one full-width card for each item in the captured list, in list
 * order. Each card's content is an ItemContentLambda built from the padding, the item and the item
 * content function. Each card's click action is a ResetStateAction built from the click handler,
 * the item and the selected-state holder. That action is stored in the host between compositions
 * and is rebuilt only when the handler or the item changes, or when nothing has been stored yet.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLoopLambda implements Function3 {
    public final List $items;
    public final Function3 $itemContent;
    public final Function1 $onItemClick;
    public final int $paddingHorizontal;
    /**
     * Container color applied, through copyWithContainer on the scheme's card colors, to every
     * card in the loop.
     */
    public final long $seed;
    public final MutableState2 $selected$delegate;

    public ComposeLoopLambda(List list, long j, Function1 function1, Function3 function3, int i, MutableState2 mutableState2) {
        this.$items = list;
        this.$seed = j;
        this.$onItemClick = function1;
        this.$itemContent = function3;
        this.$paddingHorizontal = i;
        this.$selected$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ItemScope itemScope = (ItemScope) o;
        ViewStateHost viewStateHost = (ViewStateHost) o1;
        int $changed$iv$iv = (Integer) o2;
        itemScope.getClass();
        // The same changed-mask check as the other bodies: when it fails, the host skips the group
        // and no card is laid out.
        if (viewStateHost.shouldExecute($changed$iv$iv & 1, ($changed$iv$iv & 17) != 16)) {
            // An empty list lays out nothing but still returns Unit.
            for (Object t : this.$items) {
                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                CardColors cardColors = CardColors.copyWithContainer(ColorSchemeHolder.resolveColors(viewStateHost), this.$seed);
                ComposableLambdaImpl content = ComposableLambdaKt.composableLambda(1015209438, new ItemContentLambda(this.$paddingHorizontal, t, this.$itemContent), viewStateHost);
                Function1 onItemClick = this.$onItemClick;
                // A non-short-circuit OR, so both changed checks run on every iteration.
                boolean changed = viewStateHost.changedInstance(onItemClick) | viewStateHost.changed(t);
                Object remembered = viewStateHost.rememberedValue();
                // EMPTY marks a slot where nothing has been stored yet, so the first composition
                // always builds the action.
                if (changed || remembered == ViewStateHost.Defaults.EMPTY) {
                    remembered = new ResetStateAction(onItemClick, t, this.$selected$delegate);
                    viewStateHost.updateRememberedValue(remembered);
                }
                ComposableContainer.ComposableContainer(content, (Function0) remembered, modifier, false, cardColors, null, viewStateHost, 390);
            }
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
