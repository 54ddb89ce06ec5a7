package unnamed

import com.pelvevan.casino.domain.model.Category

/** The casino categories, from the store or, with [refresh], fetched again. */
interface CategoryDataSource {
    suspend fun getCategories(refresh: Boolean): List<Category>

    suspend operator fun invoke(refresh: Boolean): List<Category> = getCategories(refresh)
}
