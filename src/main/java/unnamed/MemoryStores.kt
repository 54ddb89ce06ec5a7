/*
 * Six stores, each a subclass of a base given the AppComponent's dispatcher, each overriding load,
 * save and clear over one private nullable field. Load returns what save last stored, or null
 * before any save and after clear. Each instance holds its own value, so two instances of one
 * store share nothing.
 */
package unnamed

/**
 * Stores DependencyModule registers whose value nothing in the program persists: each keeps the
 * value it is given for the life of the process.
 */
class ViewStateStore(appComponent: AppComponent) : BaseStateViewModel(appComponent.dispatcher()) {
    /**
     * Null stands both for never saved and for cleared, and load cannot tell them apart.
     */
    private var value: ViewState? = null
    override suspend fun load(): ViewState? = value
    override suspend fun save(value: ViewState) { this.value = value }
    override suspend fun clear() { value = null }
}

class FilterListStore(appComponent: AppComponent) : FilterListLoader(appComponent.dispatcher()) {
    /**
     * Save keeps the list it is passed, not a copy, so later changes to a mutable list show in
     * load.
     */
    private var value: List<FilterItem>? = null
    override suspend fun load(): List<FilterItem>? = value
    override suspend fun save(value: List<FilterItem>) { this.value = value }
    override suspend fun clear() { value = null }
}

class SnapshotStore(appComponent: AppComponent) : AbstractSnapshotStore(appComponent.dispatcher()) {
    private var value: SnapshotItem? = null
    override suspend fun load(): SnapshotItem? = value
    override suspend fun save(value: SnapshotItem) { this.value = value }
    override suspend fun clear() { value = null }
}

class ContentStoreImpl(appComponent: AppComponent) : ContentStore(appComponent.dispatcher()) {
    private var value: String? = null
    override suspend fun load(): String? = value
    override suspend fun save(value: String) { this.value = value }
    override suspend fun clear() { value = null }
}

class SyncServiceImpl(appComponent: AppComponent) : SyncService(appComponent.dispatcher()) {
    private var value: String? = null
    override suspend fun load(): String? = value
    override suspend fun save(value: String) { this.value = value }
    override suspend fun clear() { value = null }
}

class BooleanPresenterImpl(appComponent: AppComponent) : BooleanPresenter(appComponent.dispatcher()) {
    /**
     * A null from load means unset, which differs from a saved false.
     */
    private var value: Boolean? = null
    override suspend fun load(): Boolean? = value
    override suspend fun save(value: Boolean) { this.value = value }
    override suspend fun clear() { value = null }
}
