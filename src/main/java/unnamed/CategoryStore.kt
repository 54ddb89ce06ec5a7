package unnamed

import com.pelvevan.casino.domain.model.Category
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base for the store of the casino categories last fetched.
 */
abstract class CategoryStore(
    c: CoroutineDispatcher
) : FlowBase<List<Category>>(c)
