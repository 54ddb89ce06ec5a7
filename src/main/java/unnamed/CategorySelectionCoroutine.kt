/*
 * Suspend callback that ignores its argument and hands its stored category to the view model,
 * wrapped as an other-category selection.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

class CategorySelectionCoroutine(val category: Category, val viewModel: CasinoViewModel) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        this.viewModel.handleCategoryState(HomeScreenCategory.OtherCategory(this.category))
    }
}
