/*
 * A composable three-argument lambda: p1 is the scope, p2 the composer host and p3 the
 * changed-flags int. When the body runs, it hands the composition call a flag that is true only
 * for a non-null state, a fade-plus-expand transition, and a CategoriesContent lambda built from
 * state and content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionalContentFunction implements Function3 {
    public final CategoryState.Categories state;
    public final Function1 content;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ComposeScope optionalAnimatedContent = (ComposeScope) p1;
        ViewStateHost host = (ViewStateHost) p2;
        int intValue = ((Integer) p3).intValue();
        boolean z = false;
        // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16 give
        // false, 17 give true. When shouldExecute refuses, the group is skipped.
        if (host.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            CategoryState.Categories categories = state;
            if (categories != null) {
                z = true;
            }
            // state is passed to CategoriesContent even when it is null; only the flag reflects
            // that.
            androidx.compose.animation.d.c(z, null, TransitionFactory.fadeTransition(null, 3).plus(TransitionFactory.expandTransition(3, null)), null, null, ComposableLambdaFactory.create(641537469, new CategoriesContent(categories, content), host), host, 196992, 26);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public OptionalContentFunction(CategoryState.Categories state, Function1 content) {
        this.state = state;
        this.content = content;
    }
}
