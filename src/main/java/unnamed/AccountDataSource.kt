/*
 * Declares the suspending operations of an account data source; every one returns Any?, so callers
 * must check or cast the result, and nothing here fixes a call order.
 */
package unnamed

import java.util.LinkedHashSet

interface AccountDataSource {
    suspend fun loadConfig(): Any?

    suspend fun syncItems(query: LinkedHashSet<Int>): Any?

    suspend fun fetchPage(token: Long): Any?

    suspend fun updateStatus(disposition: Boolean, hint: Long): Any?

    suspend fun setEnabled(auth: Boolean): Any?

    suspend fun deleteItem(hint: Long): Any?

    suspend fun refresh(token: Boolean): Any?

    suspend fun fetchRange(
        countryId: Long,
        provinceId: Int,
    ): Any?
}
