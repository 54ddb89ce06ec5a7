/*
 * Holds view models by key; clear calls each one's clear hook before emptying the map.
 */
package unnamed

class ViewModelRegistry {
    val store: MutableMap<String, ManagedViewModel> = mutableMapOf()

    fun clear() {
        for (vm in store.values) {
            vm.`clear$lifecycle_viewmodel_release`()
        }
        store.clear()
    }
}
