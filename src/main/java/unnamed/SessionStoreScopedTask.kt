package unnamed

/**
 * The address line's lookup (RegisterPersonalViewModel starts it on the debounced edits): the
 * address service's matches for the typed text, with the brand's provinces, become the form's
 * suggestions. A lookup that fails leaves the suggestions as they were.
 */
class SessionStoreScopedTask(private val sessionStore: AddressFormViewModel) {
    suspend fun invoke(query: String) {
        val matches = runCatching { sessionStore.stringProvider.loadKeyedItems(query) as List<CardItem> }.getOrNull() ?: return
        sessionStore._suggestions.setValue(matches.map { PhoneCodeDialog.Item.Entry(it) })
    }
}
