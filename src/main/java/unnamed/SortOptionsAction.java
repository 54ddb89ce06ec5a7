/*
 * A zero-argument action whose result depends on $arity and on what this$0 holds. Arity 0 expects
 * a FiltersBottomSheet and posts an option-picker event with the current sort and every SortOrder
 * label. Any other arity expects a String and wraps it in a DisplayText. A this$0 of the wrong
 * type fails the cast.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortOptionsAction implements Function0 {
    public final int $arity;
    public final Object this$0;

    public SortOptionsAction(Object obj, int i) {
        this.$arity = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                FiltersViewModel filtersViewModel = ((FiltersBottomSheet) this.this$0).getFiltersViewModel();
                LiveEvent<OptionPickerState> optionPickerEvents = filtersViewModel.optionPickerEvents;
                String selectedSort = filtersViewModel.selectedSort.getValue();
                // Labels follow the declaration order of values(), so the picker lists the sort
                // options in enum order. The list is sized to the exact count up front.
                SortOrder[] sortOrders = SortOrder.values();
                ArrayList<String> labels = new ArrayList<>(sortOrders.length);
                for (SortOrder sortOrder : sortOrders) {
                    labels.add(sortOrder.label);
                }
                optionPickerEvents.post(new OptionPickerState(selectedSort, labels, FilterSection.SortBy));
                return Unit.INSTANCE;
            default:
                // The returned DisplayText carries only the string, with its other two arguments
                // null.
                return new DisplayText((String) this.this$0, null, null);
        }
    }
}
