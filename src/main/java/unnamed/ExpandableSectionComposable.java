/*
 * Composable body that renders a home section's category list, or only an empty group when the
 * section is null. It wraps the select callback in two remembered lambdas. One passes a clicked
 * category's home item to the callback, the other passes null to clear the selection. Both are
 * rebuilt only when the callback instance changes or nothing was stored yet, so recompositions
 * reuse them.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExpandableSectionComposable implements Function3 {
    public final HomeItem.Categories $section;
    public final Function1 $onSelect;

    public ExpandableSectionComposable(HomeItem.Categories categories, Function1 function1) {
        this.$section = categories;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        ViewStateHost composer = (ViewStateHost) obj2;
        int n = (Integer) obj3;
        scope.getClass();
        // Tests bits 0 and 4 of the flags; a masked value of exactly 16 is the case passed to
        // shouldExecute as false.
        if (composer.shouldExecute(n & 1, (n & 17) != 16)) {
            HomeItem.Categories categories = this.$section;
            if (categories == null) {
                // Separate group keys for the null and non-null cases keep the two shapes apart in
                // the slot table.
                composer.startReplaceGroup(-561679767);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-561679766);
                List<HomeScreenCategory> list = categories.homeScreenCategories;
                final Function1 onCategorySelected = this.$onSelect;
                boolean selectChanged = composer.changed(onCategorySelected);
                // rememberedValue returns slots in call order, so this read and the one below must
                // stay in the same order as their updates or the two lambdas would swap.
                Object rememberedSelect = composer.rememberedValue();
                ViewStateHost.Defaults.Empty empty = ViewStateHost.Defaults.EMPTY;
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = (Function1) category -> {
                        onCategorySelected.invoke(((HomeScreenCategory) category).homeScreenItem);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onCategoryClick = (Function1) rememberedSelect;
                // The same callback is checked again because each remembered slot carries its own
                // change check.
                boolean clearChanged = composer.changed(onCategorySelected);
                Object rememberedClear = composer.rememberedValue();
                if (clearChanged || rememberedClear == empty) {
                    // Selecting nothing clears the current category
                    rememberedClear = (Function0) () -> {
                        onCategorySelected.invoke(null);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedClear);
                }
                CategoryComposablesKt.CategoryList(list, onCategoryClick, (Function0) rememberedClear, categories.selectedHomeScreenCategory, composer, 4096);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
