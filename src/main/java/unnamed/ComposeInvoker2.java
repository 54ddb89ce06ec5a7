/*
 * Stored call that composes CategoryItem again with the category, click handler and enabled flag
 * captured at construction, using the host passed in at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker2 implements Function2 {
    public final boolean $enabled;
    public final Function1 $onClick;
    public final HomeItem.CategoryWithGames $categoryIndicator;
    public final int $changed;

    public ComposeInvoker2(HomeItem.CategoryWithGames categoryWithGames, Function1 function1, boolean z, int i) {
        this.$categoryIndicator = categoryWithGames;
        this.$onClick = function1;
        this.$enabled = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        ((Integer) o1).getClass();
        // The integer passed at call time is only dereferenced. The flags come from the stored
        // $changed value with bit 0 forced on, run through spreadBits.
        int $dirty$iv$iv = MortonCode.spreadBits(this.$changed | 1);
        CategoryItemComposables.CategoryItem(this.$categoryIndicator, this.$onClick, this.$enabled, viewStateHost, $dirty$iv$iv);
        return Unit.INSTANCE;
    }
}
