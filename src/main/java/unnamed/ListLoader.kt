/*
 * Fetches a list from the data source and returns what the processor makes of it.
 */
package unnamed

class ListLoader(
    private val source: DepositDataSource,
    private val processor: AnchorBounds
) {
    suspend fun loadProcessedList(): List<*> {
        val originalList = source.fetch()
        return processor.process(originalList)
    }
}
