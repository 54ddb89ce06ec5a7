/*
 * Lists the home-screen category choices: the fixed Favorites and ForYou entries, or a wrapped
 * domain Category.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

sealed class HomeScreenCategory {
    data object Favorites : HomeScreenCategory()
    data object ForYou : HomeScreenCategory()
    data class OtherCategory(val category: Category) : HomeScreenCategory()
}
