/*
 * Turns the current studio, theme and sort selections into a Filters value, loads the repository
 * with it, and then posts Idle.
 */
package unnamed

internal suspend fun ContentViewModel.loadGameState() {
    val accountName = selectedStudio.value
    val account =
        gameStudios.firstOrNull { it.name == accountName }
    val filterLabel = selectedTheme.value
    val documentType =
        gameThemes.firstOrNull { it == filterLabel }
    val sortLabel = selectedSort.value
    val sortOrder =
        SortOrder.values().firstOrNull { it.label == sortLabel }
    // A selection that matches no known entry leaves its filter field null, so the load runs
    // without a filter on that field.
    var filters = Filters(null, null, null)
    if (account != null) {
        filters = filters.copy(account = account)
    }
    if (documentType != null) {
        filters = filters.copy(type = documentType)
    }
    if (sortOrder != null) {
        filters = filters.copy(sortOrder = sortOrder)
    }
    navigator.repository.load(filters)
    uiEvents.post(ContentViewModel.UiState.Idle)
}
