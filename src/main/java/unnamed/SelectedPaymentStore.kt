/*
 * Persists the last selected payment id as a string in SharedPreferences through the FlowBase
 * load, save and clear hooks. The app component supplies the dispatcher.
 */
package unnamed

import android.content.SharedPreferences

class SelectedPaymentStore(
    appComponent: AppComponent,
    val preferences: SharedPreferences
) : FlowBase<String?>(
    appComponent.dispatcher(),
) {
    private val KEY_USER_LAST_SELECTED_PAYMENT_ID = "KEY_USER_LAST_SELECTED_PAYMENT_ID"

    /**
     * Returns null when no id has been stored.
     */
    override suspend fun load(): String? = preferences.getString(KEY_USER_LAST_SELECTED_PAYMENT_ID, null)

    override suspend fun save(paymentId: String?) =
        preferences.edit()
            .putString(KEY_USER_LAST_SELECTED_PAYMENT_ID, paymentId)
            .apply()

    /**
     * Putting null for the key removes it, so a later load returns null. apply() writes to disk
     * asynchronously.
     */
    override suspend fun clear() =
        preferences.edit()
            .putString(KEY_USER_LAST_SELECTED_PAYMENT_ID, null)
            .apply()
}
