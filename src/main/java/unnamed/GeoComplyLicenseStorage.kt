/*
 * Persists a single license token in SharedPreferences under one key and wraps it in TokenResult
 * when it is read.
 */
package unnamed

import android.content.SharedPreferences

class GeoComplyLicenseStorage(
    val prefs: SharedPreferences
) : BaseDataStore() {

    override fun fetch(): TokenResult? {
        // A missing key yields null, not an empty token.
        val raw = prefs.getString("KEY_GEO_COMPLY_LICENSE", null) ?: return null
        return TokenResult(raw)
    }

    override fun update(newValue: TokenResult?) {
        // apply writes asynchronously, and a null token removes the key, which is the same as
        // clear.
        prefs.edit()
            .putString("KEY_GEO_COMPLY_LICENSE", newValue?.token)
            .apply()
    }

    override fun clear() {
        prefs.edit()
            .putString("KEY_GEO_COMPLY_LICENSE", null)
            .apply()
    }
}
