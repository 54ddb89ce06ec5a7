/*
 * Loads a locale through the categories service and stores it on source.
 */
package unnamed

class StringLoadContinuation(
    val source: CasinoViewModel,
) {
    suspend fun run() {
        source.apply { locale = categories.service.loadLocale() }
    }
}
