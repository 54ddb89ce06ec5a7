package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Types DependencyModule registers as singletons or factories that nothing in the program reads
 * or calls yet: each is only the type its definition builds.
 */

/** The value ViewStateStore (BaseStateViewModel) keeps. */
class ViewState

/** An item of the filter list FilterListStore (FilterListLoader) keeps. */
class FilterItem

/** The value SnapshotStore (AbstractSnapshotStore) keeps. */
class SnapshotItem

/**
 * Whether the player has confirmed the responsible-gaming notice at login: the notice sends false
 * while it stands and true once the player goes on from it.
 */
class AnalyticsTracker2 {
    val confirmed = MutableStateFlow(false)

    suspend fun send(value: Boolean) {
        confirmed.emit(value)
    }
}

class AnalyticsTracker3

class GpaBase

class Value

class ModuleConfig

class TagRepository

class TransientNotifier

class AppPreferences

/** The second type the module's BaseViewModel singleton is looked up by. */
interface BaseViewModelContract

/** RegisterViewModel and SetUserLimitsViewModel's base, a [BaseViewModel] bound apart from it. */
abstract class BaseViewModel2 : BaseViewModel()
