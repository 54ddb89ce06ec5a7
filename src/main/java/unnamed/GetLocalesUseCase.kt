/*
 * Loads the offered locales by the chosen fetch policy and caches each remote answer. It then
 * marks as selected the locale whose iso equals the stored choice.
 */
package unnamed

import android.content.SharedPreferences
import com.pelvevan.domain.models.content.RemoteLocale

/**
 * The languages the operator offers (from its constants), the one the player chose marked as
 * selected.
 */
class GetLocalesUseCase(
    private val api: PromotionApi,
    private val cache: RemoteLocalesFlow,
    private val preferences: SharedPreferences,
) {
    val repository: GetLocalesUseCase get() = this

    suspend fun getLocales(forceRemote: Boolean): List<RemoteLocale> {
        val locales = FlowUtils.first(
            createFlow(
                remote = { ConstantsMapper.map(api.getConstants()).remoteLocales.also { cache.set(it) } },
                local = { cache.get() },
                fetchPolicy = if (forceRemote) FetchPolicy.REMOTE else FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE,
            )
        )
        val selected = preferences.getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null)
        // With "de" stored, only locales with iso "de" are selected; with nothing stored, a
        // non-null iso never matches.
        return locales.map { it.copy(isSelected = it.iso == selected) }
    }
}
