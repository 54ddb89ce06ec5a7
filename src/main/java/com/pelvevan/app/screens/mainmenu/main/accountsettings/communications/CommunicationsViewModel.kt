package com.pelvevan.app.screens.mainmenu.main.accountsettings.communications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import unnamed.AccountRepositoryImpl
import unnamed.BaseViewModel
import unnamed.CategoryPreference
import unnamed.ChannelPreference
import unnamed.CommunicationPreferences
import unnamed.CommunicationSettings
import unnamed.CommunicationType
import unnamed.PostableLiveData
import unnamed.PushNotificationsState
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The communications screen: the player's channels ([CommunicationSettings.preferences])
 * and notification types ([CommunicationSettings.subscriptions]) from v3
 * profile/communication_preferences; each switch goes to the account at once (v2
 * settings/change_communication_preferences). Push also needs the device's notifications: while
 * the system blocks them the push switch shows off and a tap opens the system's settings instead.
 */
class CommunicationsViewModel(
    private val repository: AccountRepositoryImpl,
    private val context: Context,
) : BaseViewModel() {

    sealed class Navigation {
        data object Back : Navigation()
        data object NotificationSettings : Navigation()
    }

    val state = PostableLiveData<Pair<CommunicationSettings, PushNotificationsState>>()
    val progress = PostableLiveData(false)
    val faqVisible = PostableLiveData(false)
    val navigation = SingleLiveEvent<Navigation>()

    private var settings: CommunicationSettings? = null

    /** The last state the account is known to hold. */
    private var saved: CommunicationSettings? = null

    init {
        launchFlowWithDefaults(progress::setValue, ::showErrorDialog) {
            val loaded = repository.getNotificationSettings()
            show(
                CommunicationSettings(
                    loaded.channels.map { CommunicationSettings.Entry(it.name, it.enabled) },
                    loaded.categories.map { CommunicationSettings.Entry(it.name, it.enabled, it.id) },
                )
            )
            saved = settings
            faqVisible.value = true
        }
    }

    /**
     * The screen comes back (maybe from the system's notification settings): the push switch follows
     * them again. Its base runs onExit on resume (onEnter on pause), as the first commit's view models take them.
     */
    override fun onExit() {
        settings?.let(::show)
    }

    fun onPreferenceChanged(type: CommunicationType, isChecked: Boolean) =
        change { it.copy(preferences = it.preferences.switched(type, isChecked)) }

    fun onSubscriptionChanged(type: CommunicationType, isChecked: Boolean) =
        change { it.copy(subscriptions = it.subscriptions.switched(type, isChecked)) }

    fun onPushChanged(isChecked: Boolean) {
        if (isChecked && !systemAllowsNotifications()) {
            navigation.value = Navigation.NotificationSettings
            settings?.let(::show)
            return
        }
        onPreferenceChanged(CommunicationType.PUSH, isChecked)
    }

    /** Sends go one at a time, in the order of the taps: each carries the whole state. */
    private val sending = Mutex()

    private fun change(edit: (CommunicationSettings) -> CommunicationSettings) {
        val current = settings ?: return
        val changed = edit(current)
        if (changed == current) return
        show(changed)
        launchFlowWithDefaults(progress::setValue, { error ->
            if (settings === changed) show(saved ?: current)
            showErrorDialog(error)
        }) {
            sending.withLock { repository.updateCommunicationPreferences(
                CommunicationPreferences(
                    changed.preferences.map { ChannelPreference(it.code, it.enabled) },
                    changed.subscriptions.map { CategoryPreference(it.id ?: 0L, it.enabled, it.code) },
                )
            ); saved = changed }
        }
    }

    private fun show(value: CommunicationSettings) {
        settings = value
        val allowed = systemAllowsNotifications()
        val push = value.preferences.firstOrNull { CommunicationType.fromCode(it.code) == CommunicationType.PUSH }
        state.value = value to PushNotificationsState(
            isOn = allowed && push?.enabled == true,
            isEditable = allowed,
            hasClickAction = !allowed,
        )
    }

    private fun systemAllowsNotifications() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun List<CommunicationSettings.Entry>.switched(type: CommunicationType, isChecked: Boolean) =
        map { if (CommunicationType.fromCode(it.code) == type) it.copy(enabled = isChecked) else it }
}
