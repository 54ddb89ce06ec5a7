/*
 * Holds view model stores under string keys. When this view model is cleared, it clears every held
 * store and then empties the map. toString renders the identity hash and the list of keys.
 */
package unnamed

/**
 * Keeps model stores by key and clears all of them when this view model is cleared.
 */
class NavControllerViewModel : BaseViewModel() {
    /**
     * Callers choose the keys, and each entry stays until onCleared empties the map.
     */
    val viewModelStores = mutableMapOf<String, androidx.lifecycle.ViewModelStore>()

    override fun onCleared() {
        for (store in viewModelStores.values) {
            store.clear()
        }
        viewModelStores.clear()
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        sb.append("NavControllerViewModel{")
        // The hash is printed unsigned, so a hash of -1 shows as 4294967295.
        sb.append(System.identityHashCode(this).toUInt().toString())
        sb.append("} ViewModelStores (")
        val viewModelStoreIterator: Iterator<String> = viewModelStores.keys.iterator()
        while (viewModelStoreIterator.hasNext()) {
            sb.append(viewModelStoreIterator.next())
            // A separator follows every key except the last, giving for example (a, b).
            if (viewModelStoreIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
