/*
 * Refreshes the local source, then maps each returned provider id to a Provider in id order. An id
 * is dropped when it has no stored entity or its entity maps to null.
 */
package unnamed

suspend fun CasinoRepository.collectLoadedItems(includeDisabled: Boolean): List<Provider> {
    val providerIds = this.localSource.refresh(includeDisabled)
    val providers = mutableListOf<Provider>()
    for (providerId in providerIds) {
        val entity = this.providerStore.findById(providerId)
        val provider = entity?.let { io.sentry.config.ProviderMappers.toProvider(it) }
        if (provider != null) {
            providers.add(provider)
        }
    }
    return providers
}
