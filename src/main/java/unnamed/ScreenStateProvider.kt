/*
 * Extends LazyItemProvider with a data source, a navigator and a list state.
 */
package unnamed

interface ScreenStateProvider : LazyItemProvider {

    val dataSource: DataSourceType

    val navigator: NavigatorType

    val listState: androidx.compose.foundation.lazy.a
}
