package unnamed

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

class AnalyticsTracker2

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
