/*
 * Reloads the view model's home screen list: it asks the data source for categories of the header
 * and crash-games types, drops every ForYou entry and any entry equal to the auth provider's
 * current value, and passes the rest to items6 through j.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

object GameListUpdater {

    suspend fun update(viewModel: LoadingViewModel) {
        val dialogState = viewModel.authManager.provider.current()
        val gamesLiveData = viewModel.items6
        val dataSource = viewModel.dataSource
        val showProgress = viewModel.showProgress
        val list = listOf(Category.Type.HEADER, Category.Type.CRASH_GAMES)
        val result = dataSource.getHomeScreenCategories(false, showProgress, list)
        val filtered = ArrayList<HomeScreenCategory>()
        for (item in result) {
            if (item !is HomeScreenCategory.ForYou) {
                filtered.add(item)
            }
        }
        val finalList = ArrayList<HomeScreenCategory>()
        for (item in filtered) {
            if ((item as Any) != dialogState) {
                finalList.add(item)
            }
        }
        gamesLiveData.j(finalList)
    }
}
