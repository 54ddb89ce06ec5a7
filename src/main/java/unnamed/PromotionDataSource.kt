/*
 * Holds a private LocaleRepository and declares no members that use it.
 */
package unnamed

class PromotionDataSource(
    private val localeRepository: LocaleRepository
)
