/*
 * Contract for a lazy item source. Implementers must supply itemCount and bindItem. By default
 * keys wrap the index, the content type is null, and getIndexOf returns -1.
 */
package unnamed

import androidx.compose.runtime.Composable

interface LazyItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any {
        return DefaultItemKey(index)
    }

    fun getContentType(index: Int): Any? {
        return null
    }

    fun getIndexOf(key: Any): Int {
        return -1
    }

    @Composable
    fun bindItem(index: Int, item: Any)
}
