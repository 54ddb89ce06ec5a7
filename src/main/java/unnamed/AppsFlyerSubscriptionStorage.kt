package unnamed

import android.content.SharedPreferences

internal class AppsFlyerSubscriptionStorage(
    appComponent: AppComponent,
    private val preferences: SharedPreferences
) : AffiliateApi<AppsFlyerSubscription>(appComponent.dispatcher()) {

    override suspend fun load(): AppsFlyerSubscription? {
        val sub1 = preferences.getString("KEY_APPSFLYER_SUB_1", null)
        val sub2 = preferences.getString("KEY_APPSFLYER_SUB_2", null)

        // Either key alone is enough to return a subscription; only both missing yields null.
        return if (sub1 != null || sub2 != null) {
            AppsFlyerSubscription(
                sub1 = sub1,
                sub2 = sub2
            )
        } else {
            null
        }
    }

    override suspend fun save(data: AppsFlyerSubscription) {
        // Two separate asynchronous edits, so a reader between them can see one key updated and
        // the other not. A null sub-id removes its key.
        preferences.edit().putString("KEY_APPSFLYER_SUB_1", data.sub1).apply()
        preferences.edit().putString("KEY_APPSFLYER_SUB_2", data.sub2).apply()
    }

    override suspend fun clear() {
        // Writing null through putString removes the key, which load then reads as absent.
        preferences.edit().putString("KEY_APPSFLYER_SUB_1", null).apply()
        preferences.edit().putString("KEY_APPSFLYER_SUB_2", null).apply()
    }
}
