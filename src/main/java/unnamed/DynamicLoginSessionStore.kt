/*
 * Persists a dynamic-login session, an id plus an optional state, in SharedPreferences under two
 * fixed keys, supplying the load, save and clear hooks of FlowBase on the component's dispatcher.
 */
package unnamed

import android.content.SharedPreferences

class DynamicLoginSessionStore(
    component: AppComponent,
    private val prefs: SharedPreferences,
) : FlowBase<DynamicLoginSessionData>(component.dispatcher()) {

    override suspend fun load(): DynamicLoginSessionData? {
        // A missing id means no session, so load returns null even if a state is still stored.
        val uid = prefs.getString("KEY_DYNAMIC_LOGIN_SESSION_ID", null) ?: return null

        // The state may be absent and then stays null in the returned data.
        val state = prefs.getString("KEY_DYNAMIC_LOGIN_SESSION_STATE", null)
        return DynamicLoginSessionData(uid, state)
    }

    override suspend fun save(value: DynamicLoginSessionData) {
        val editor = prefs.edit()
        editor.putString("KEY_DYNAMIC_LOGIN_SESSION_ID", value.sessionId)
        editor.putString("KEY_DYNAMIC_LOGIN_SESSION_STATE", value.sessionState)
        // apply commits both keys together in one edit.
        editor.apply()
    }

    override suspend fun clear() {
        val editor = prefs.edit()
        editor.remove("KEY_DYNAMIC_LOGIN_SESSION_ID")
        editor.remove("KEY_DYNAMIC_LOGIN_SESSION_STATE")
        editor.apply()
    }
}
