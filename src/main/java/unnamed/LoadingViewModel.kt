/*
 * Loads home screen categories when created and exposes them via `items`. Progress and errors go
 * to the two handlers passed to `onCollectData`.
 */
package unnamed

class LoadingViewModel(
    val dataSource: GetHomeScreenCategoriesUseCase,
    val authManager: AuthManager,
    val showProgress: Boolean
) : BaseViewModel4() {
    val items = PostableLiveData<List<HomeScreenCategory>>()
    val events = SingleLiveEvent<UiEvent>()

    init {
        onCollectData(
            ::setGlobalProgressVisibility,
            ::showErrorDialog,
            load = {
                val categories = dataSource.getHomeScreenCategories()
                if (categories.isNotEmpty()) {
                    // An empty result is never posted, so observers keep whatever value they
                    // already had.
                    items.post(categories)
                }
            }
        )
    }

    sealed interface UiEvent {
        data object Close : UiEvent
    }
}
