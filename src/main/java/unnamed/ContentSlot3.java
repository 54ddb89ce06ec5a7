/*
 * Compose content slot that draws a home category section for a captured category. Category clicks
 * go through a remembered CategoryClickHandler, and the dismiss callback is passed straight
 * through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentSlot3 implements Function3 {
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final HomeScreenCategory state;

    public ContentSlot3(HomeScreenCategory homeScreenCategory, Function1 function1, Function0 function0) {
        this.state = homeScreenCategory;
        this.onClick = function1;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        int intValue = ((Integer) obj3).intValue();
        ((ComposeScope) obj).getClass();
        // The host decides whether to run the body from the low bit and from whether the bits
        // under mask 17 differ from 16. For example, 16 yields (0, false). When the host declines,
        // the group is skipped.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Function1 function1 = this.onClick;
            boolean invalid = viewStateHost.changed(function1) | viewStateHost.changedInstance(this.state);
            Object remembered = viewStateHost.rememberedValue();
            // The handler is rebuilt only when onClick or the category has changed, or when the
            // slot is still EMPTY. Otherwise recompositions reuse one instance.
            if (invalid || remembered == ViewStateHost.Companion.EMPTY) {
                remembered = new CategoryClickHandler(function1, this.state);
                viewStateHost.updateRememberedValue(remembered);
            }
            HomeCategoryKt.CategorySection(null, this.state, true, (Function1) remembered, this.onDismiss, viewStateHost, 448, 1);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
