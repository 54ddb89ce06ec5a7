/*
 * Supplies the number of items the controller's current layout info reports as visible, returned
 * as a boxed Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ListSizeProvider implements Function0 {
    public final LazyListController viewModel;

    public ListSizeProvider(LazyListController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return this.viewModel.getLayoutInfo().getVisibleItems().size();
    }
}
