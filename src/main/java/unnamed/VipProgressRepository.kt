/*
 * Loads a VIP progress image string for the user's currency and falls back to an empty string on
 * failure.
 */
package unnamed

import timber.log.Timber

class VipProgressRepository(
    private val dataSource: VipProgressDataSource,
    private val api: CategoryRepository
) : VipProgressProvider {

    override suspend fun map(): String = loadProgressText("vip_progress")

    suspend fun loadProgressText(vipProgress: String): String {
        return try {
            val currency = api.userSettings.getCurrency()
            // Takes the first loaded item and prefers appImage, then image; if both are null, the
            // result is an empty string.
            dataSource.loadProgress(currency, vipProgress).first().let { it.appImage ?: it.image ?: "" }
        } catch (exception: Exception) {
            Timber.e(exception)
            ""
        }
    }
}
