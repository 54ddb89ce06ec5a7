/*
 * Creates a DataStoreImpl from storeHolder.store's file holder, scope and migrations, after
 * registering the file path in a lock-guarded shared set so that a second store on that path
 * fails. Migrations come from calling the store's migrations function with the file holder and
 * scope, and ScopeCleanup becomes the dispose hook.
 */
package unnamed

class DataStoreInitializer<T>(val storeHolder: GameRef<T>) : Function0<DataStoreImpl<T>> {
    override fun invoke(): DataStoreImpl<T> {
        val storeHelper = storeHolder
        val path = storeHelper.store.fileHolder.value.file.path()
        // Only one store may be active for a file at any time.
        synchronized(DataStoreCompanion.lock) {
            val files = DataStoreCompanion.activeFiles
            // add returns false for a path that is already registered, which makes check throw
            // IllegalStateException with this message.
            check(files.add(path)) {
                "There are multiple DataStores active for the same file: $path. You should " +
                    "either maintain your DataStore as a singleton or confirm that there is no two " +
                    "DataStore's active on the same file (by confirming that the scope is " +
                    "cancelled)."
            }
        }
        return DataStoreImpl(
            store = storeHelper.store.fileHolder.value,
            scope = storeHelper.store.scope,
            migrationsList = storeHelper.store.migrations.invoke(
                storeHelper.store.fileHolder.value,
                storeHelper.store.scope
            ),
            onDispose = ScopeCleanup(storeHelper.store, 0)
        )
    }
}
