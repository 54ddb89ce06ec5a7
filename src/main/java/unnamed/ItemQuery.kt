/*
 * Writes the three sets one after another, to the local source, the suggestion DAO and then the
 * remote source; a throw stops the later writes.
 */
package unnamed

class ItemQuery(val repository: CasinoRepository){
    suspend operator fun invoke(localItems: LinkedHashSet<Any?>, scheduledItems: LinkedHashSet<Any?>, favorites: LinkedHashSet<Any?>) {
        repository.localSource.syncItems(localItems)
        repository.searchSuggestionDao.update(scheduledItems)
        repository.remoteSource.saveFavorites(favorites)
    }
}
