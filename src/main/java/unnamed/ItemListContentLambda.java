/*
 * Composable content that renders one small ActionButton for each Provider in the captured list,
 * showing the provider's translated name and its remembered selection state. Each button's click
 * action is cached in the host's remembered slots and is rebuilt only when the click handler or
 * the provider changes.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemListContentLambda implements Function3 {
    public final List items;
    public final Function1 onItemClick;

    public ItemListContentLambda(List list, Function1 function1) {
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LocalEventHandler localEventHandler = (LocalEventHandler) obj;
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        int intValue = ((Number) obj3).intValue();
        // The second argument is false only when the masked bits (intValue & 17) equal exactly 16.
        // For example, 16 gives false and 17 gives true.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            for (Provider provider : (List<Provider>) this.items) {
                ValueHolder11 rememberState = StateUtils.rememberState(provider.isSelected, viewStateHost, 0);
                String str = provider.translatedName;
                if (str == null) {
                    // A null translated name is shown as an empty label instead of failing.
                    str = "";
                }
                boolean booleanValue = ((Boolean) rememberState.getValue()).booleanValue();
                ButtonSize buttonSize = ButtonSize.Small;
                boolean invalid = viewStateHost.changed(this.onItemClick) | viewStateHost.changedInstance(provider);
                Object cached = viewStateHost.rememberedValue();
                // A new LongValueAction is stored when either input changed or nothing was
                // remembered yet (EMPTY). Otherwise the cached action is reused.
                if (invalid || cached == ViewStateHost.Defaults.EMPTY) {
                    cached = new LongValueAction(this.onItemClick, provider);
                    viewStateHost.updateRememberedValue(cached);
                }
                ActionButtonKt.ActionButton(null, false, booleanValue, str, null, null, (Function0) cached, buttonSize, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f, 0.0f, 0, viewStateHost, 12582912, 0, 130867);
            }
        } else {
            // When the host decides not to execute, no buttons are built and it skips to the
            // group's end.
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
