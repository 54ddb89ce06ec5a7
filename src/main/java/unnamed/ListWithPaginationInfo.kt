/*
 * Groups one page of items with an optional next-page cursor and type ids.
 */
package unnamed

data class ListWithPaginationInfo<MODEL, CURSOR>(
    val items: ArrayList<MODEL>,
    val nextPageCursor: PageRequest2.Cursor<CURSOR>?,
    val transactionTypeIds: List<Int>?,
)
