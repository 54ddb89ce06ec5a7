/*
 * Loads subscription plans for a list of categories. The public invoke fetches the user status,
 * calls dao.saveCategories and reads the language, then starts one async load per category in the
 * caller's scope. Once all of them finish, it calls syncPlans with the same status. The private
 * overload decides whether a category needs one plan load or two.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

class CategoriesLoadLambda(
    private val parentId: Int,
    private val owner: SubscriptionRepository,
    private val categories: List<Category>
) {
    suspend operator fun invoke(scope: ContextHolder) {
        // The status fetched here goes both to every per-category load and to syncPlans at the
        // end.
        val lastResult = owner.api.getUserStatus()
        owner.dao.saveCategories()

        val s = owner.settings.store.fetchLanguage()
        // awaitAll suspends until every category finishes; if any load fails it throws, and
        // syncPlans is not reached.
        categories.map { category ->
            scope.async {
                invoke(s, lastResult, category)
            }
        }.awaitAll()

        owner.syncPlans(lastResult)
    }

    private suspend operator fun invoke(
        language: String,
        currencyId: UserStatus,
        category: Category
    ) {
        // Single-option categories and multi-option categories without buy-in get one load with
        // exchange false; only multi-option buy-in categories get two.
        if (!category.hasMultipleOptions) {
            owner.loadPlan(
                language = language,
                currencyId = currencyId,
                categoryId = category.id,
                subscriptionPlanExchangeBuyIn = false,
                parentId = parentId
            )
        } else if (category.hasBuyIn) {
            // Parallel: regular plans (exchange=false) and exchange plans (exchange=true)
            coroutineScope {
                // coroutineScope returns only after both loads finish, and a failure in one
                // cancels the other.
                val regular = async {
                    owner.loadPlan(
                        language = language,
                        currencyId = currencyId,
                        categoryId = category.id,
                        subscriptionPlanExchangeBuyIn = false,
                        parentId = parentId
                    )
                }
                val exchange = async {
                    owner.loadPlan(
                        language = language,
                        currencyId = currencyId,
                        categoryId = category.id,
                        subscriptionPlanExchangeBuyIn = true,
                        parentId = parentId
                    )
                }
                regular.await()
                exchange.await()
            }
        } else {
            owner.loadPlan(
                language = language,
                currencyId = currencyId,
                categoryId = category.id,
                subscriptionPlanExchangeBuyIn = false,
                parentId = parentId
            )
        }
    }
}
