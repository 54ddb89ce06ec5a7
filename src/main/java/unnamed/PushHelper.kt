/*
 * Connects the app to a push service. It hands incoming remote messages to ExtremePushParser,
 * installs the push configuration and activity callbacks, saves new device tokens, and keeps the
 * stored push user ID in step with the authorization state. reset cancels both coroutine scopes
 * and restarts a collector whose Completed phase calls handleState and then launches ResetTask in
 * fetchScope. Much of the state lives in static fields of PushConnector, such as pushConfig,
 * excludedActivities and appContextRef; handleState needs appContextRef set before it does any
 * work.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit
import com.google.firebase.messaging.RemoteMessage
import java.lang.ref.WeakReference
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

public class PushHelper(
    val application: Application,
    val scopeProvider: ContentState,
    val userFlowProvider: StateProvider,
    val userIdSource: AccountRepository,
    val fetchScope: AppCoroutineScope,
    val launchScope: AppCoroutineScope,
    val channelProvider: ChannelProvider
) : PushHandler
{
    // Session value exposed by getSession, starting at 0.
    val stateHolder = stateHolderOf(0)


    override fun handleRemoteMessage(context: Context, message: RemoteMessage): Boolean {
        try {
            // Only a non-empty "message" data entry is parsed. The result is true when the parser
            // returns an object, and any exception is logged and reported as false.
            if (!TextUtils.isEmpty(message.data["message"])) {
                return ExtremePushParser.parseMessage(
                    message.data["message"]!!,
                    WeakReference(context.applicationContext),
                    false
                ) != null
            }
        } catch (e: Exception) {
            ExtremePushLogger.logError("u78", e.message)
        }
        return false
    }

    override fun storeValue(key: String, value: String) {
        val config = PushConnector.PushConfig(key, value).apply {
            this.deliveryReceipts = true
            this.deliveryReceiptsCustom = ""
            this.sessionStartEnabled = true
            this.inboxEnabled = true
            this.inappEnabled = true
            this.inboxBadgeEnabled = true
        }

        // Each channel name from channelProvider is appended to PushConnector.excludedActivities,
        // and the list is created on first use. Repeated calls append the names again.
        channelProvider.channels.forEach {
            if (PushConnector.excludedActivities == null) {
                PushConnector.excludedActivities = ArrayList<String>()
            }
            PushConnector.excludedActivities!!.add(it)
        }

        // The cast throws ClassCastException unless the Application implements PushEventListener.
        config.listener = application as PushEventListener

        val applicationContext = application.applicationContext
        // Each preference write goes ahead only when the application context passes
        // AppUtils.isValidContext. The stored channel name comes from the config built above.
        if (AppUtils.isValidContext(applicationContext)) {
            (AppUtils.getPreferences(applicationContext) as PreferencesStore2).edit {
                putBoolean("geo_enabled", false)
            }
        }

        val applicationContext1 = application.applicationContext
        if (AppUtils.isValidContext(applicationContext1)) {
            (AppUtils.getPreferences(applicationContext1) as PreferencesStore2).edit {
                putBoolean("beacon_enabled", false)
            }
        }

        val applicationContext2 = application.applicationContext
        if (AppUtils.isValidContext(applicationContext2)) {
            SharedPreferencesHelper.saveBooleanPreference(
                AppUtils.getPreferences(
                    applicationContext2
                ) as PreferencesStore2, "beacon_enabled", false
            )
        }

        val applicationContext3 = application.applicationContext
        if (AppUtils.isValidContext(applicationContext3)) {
            (AppUtils.getPreferences(applicationContext3) as PreferencesStore2).edit {
                putString("SHARED_NOTIFICATION_CHANNEL_NAME", config.notificationChannelName)
            }
        }
        // pushConfig is published before the lifecycle callbacks are registered. Building the
        // callbacks also adds LocationDialogActivity to the excluded list.
        PushConnector.pushConfig = config

        application.registerActivityLifecycleCallbacks(PushConnector.LifecycleCallbacks().apply {
            if (PushConnector.excludedActivities == null) {
                PushConnector.excludedActivities = ArrayList<String>()
            }
            PushConnector.excludedActivities!!.add("LocationDialogActivity")
        })

        LocationFlags.enabled = false
    }

    override fun reset() {
        // Cancelling both scopes first stops any earlier collector and fetch job before a new
        // collector starts.
        launchScope.cancel()
        fetchScope.cancel()
        launchScope.launch(
            { CombinedFlow(scopeProvider.session, userFlowProvider.states, ::Pair) },
            { error: Throwable ->
                Timber.d(error, "[XtremePushHelperImpl]")
                if (PushConnector.sharedInstance == null) {
                    Timber.e("PushConnector is not initialized in onCreate()")
                }
            },
            null
        ) { (state, phase) ->
            when (phase) {
                // While loading or initializing, any running fetch is cancelled. Once the phase is
                // Completed, handleState runs for the paired state before ResetTask is launched in
                // fetchScope.
                Phase.Loading, Phase.Initializing -> fetchScope.cancel()
                Phase.Completed -> {
                    handleState(state)
                    fetchScope.launch(ResetTask(1, null), null, null, ResetCollector(this, null))
                }
            }
        }
    }

    override fun onNewToken(context: Context, value: String) {
        val applicationContext = context.applicationContext
        val defaultFlags = ExtremePushMessagingService.DEFAULT_FLAGS
        AppUtils.saveString(applicationContext, value)
        // Device sync runs only when the string read back by AppUtils.getSavedString is non-empty.
        if (AppUtils.getSavedString(applicationContext) != "") {
            DeviceSync.getInstance().sync(applicationContext)
        }
    }

    override fun getSession(): StateFlow<Int> {
        return stateHolder.asScope()
    }

    private suspend fun handleState(state: AuthorizationState) {
        // An authorized state yields the fetched user ID as text, and an unauthorized one yields
        // an empty ID.
        val userId = when (state) {
            is AuthorizationState.Authorized -> userIdSource.fetchUserId().toString()
            AuthorizationState.Unauthorized -> ""
        }

        val contextRef = PushConnector.appContextRef
        if (contextRef != null) {
            val currentUserId = AppUtils.getUserId(contextRef.get())
            val appContext = PushConnector.appContextRef.get()
            val refContext = PushConnector.appContextRef?.get()

            // The preferences come from the first context that passes isValidContext, trying the
            // safe-call lookup before the plain one. If neither context passes, SHARED_USER_ID is
            // not written.
            val preferences = when {
                AppUtils.isValidContext(refContext) -> AppUtils.getPreferences(refContext)
                AppUtils.isValidContext(appContext) -> AppUtils.getPreferences(appContext)
                else -> null
            }

            preferences?.let {
                StringPreferencesHelper.saveStringPreference(
                    it as PreferencesStore2, "SHARED_USER_ID", userId
                )
            }

            // Only a change of user triggers device sync and session handling. If the previous ID
            // was empty, the new ID is stored with updateUserId instead of logging a session.
            if (currentUserId != userId) {
                val currentRef = PushConnector.appContextRef
                if (currentRef != null && currentRef.get() != null) {
                    DeviceSync.getInstance().sync(PushConnector.appContextRef.get())
                    if (currentUserId.isNotEmpty()) {
                        val sessionRef = PushConnector.appContextRef
                        if (sessionRef != null && sessionRef.get() != null) {
                            val unsentSessions = SessionLogStore.loadSessions(sessionRef)
                            // When the pending store holds more than SessionLogStore.pendingCount
                            // entries, the entry with the smallest key is dropped, one per call,
                            // before the new session is added.
                            if (unsentSessions.size > SessionLogStore.pendingCount) {
                                unsentSessions.remove(
                                    TreeSet(unsentSessions.keys).first()
                                )
                            }

                            // Times are in seconds: with lastWriteTime at 1,000,000 ms and the
                            // clock at 1,090,000 ms, start is 1000 and length is 90. user_tmp is
                            // set to 1 when the user ID is non-empty and differs from the temp ID.
                            val sessionData = JSONObject().apply {
                                try {
                                    put("start", (SessionLogStore.lastWriteTime / 1000))
                                    put("length", ((System.currentTimeMillis() - SessionLogStore.lastWriteTime) / 1000))
                                    put("user_id", AppUtils.getUserId(sessionRef.get()))

                                    if (AppUtils.getUserId(sessionRef.get()) !=
                                        AppUtils.getTempUserId(sessionRef.get()) &&
                                        AppUtils.getUserId(sessionRef.get()) != ""
                                    ) {
                                        put("user_tmp", "1")
                                    }
                                } catch (e: JSONException) {
                                    ExtremePushLogger.logException("gr6", e)
                                }
                            }

                            // The session is keyed by its start second, so a second write within
                            // the same second replaces the earlier entry.
                            unsentSessions[SessionLogStore.lastWriteTime / 1000] = sessionData.toString()

                            SessionLogStore.saveSessionsAsync(
                                sessionRef,
                                unsentSessions,
                                null,
                                userId,
                                2
                            )
                        }
                    } else {
                        AppUtils.updateUserId(PushConnector.appContextRef.get(), userId)
                    }
                }
            }
        }
    }
}
