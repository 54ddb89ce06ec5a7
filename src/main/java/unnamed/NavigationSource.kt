package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The casino filters in force: the filters sheet reads them and applies new ones. */
class NavigationSource {
    private val filters = MutableStateFlow(Filters(null, null, null))

    fun observeFilters(): StateFlow<Filters> = filters

    fun load(filters: Filters) {
        this.filters.value = filters
    }
}
