/*
 * Loads the player's channel and category preferences once, keeps them as two groups of switches
 * in a StateFlow for the screen, and sends them back in one update when the screen pauses. The
 * state last loaded or saved is kept in loaded. A pause sends nothing unless the current state
 * differs from it, so taps that cancel each other out cost no request.
 */
package com.pelvevan.app.screens.mainmenu.main.notificationpreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AccountRepositoryImpl
import unnamed.BaseViewModel
import unnamed.CategoryPreference
import unnamed.ChannelPreference
import unnamed.CommunicationPreferences
import unnamed.launchFlowWithDefaults

/**
 * The player's notification settings (v3 communication preferences): the channels and the
 * notification types, each a group of switches. A tap flips the switch in the state; the changes
 * are sent together when the screen pauses, and only when they differ from what was loaded.
 */
class NotificationPreferencesViewModel(
    private val repository: AccountRepositoryImpl,
) : BaseViewModel() {

    /** [notifications]: group key (its texts are "<group>_title" and "<group>_description") to its switches. */
    data class NotificationPreferencesState(
        val notifications: Map<String, List<NotificationCategory>> = emptyMap(),
    )

    /** One switch; [label] is the translation key of its text. */
    data class NotificationCategory(
        val group: String,
        val label: String,
        val isEnabled: Boolean,
        val id: Long? = null,
    )

    sealed interface NotificationPreferencesAction {
        data object PauseFragment : NotificationPreferencesAction
        data class Click(val category: NotificationCategory) : NotificationPreferencesAction
    }

    /**
     * Every change goes through this private flow; the screen only reads the read-only view below.
     */
    private val mutableState = MutableStateFlow(NotificationPreferencesState())
    val state: StateFlow<NotificationPreferencesState> = mutableState.asStateFlow()

    /**
     * Stays null until the first load succeeds. It is the baseline a pause compares against to
     * decide whether anything changed.
     */
    private var loaded: NotificationPreferencesState? = null

    init {
        launchFlowWithDefaults(::setLoading, ::showErrorDialog) {
            val preferences = repository.getNotificationSettings()
            // A linked map keeps the channels group before the types group whenever the groups are
            // iterated.
            val loadedState = NotificationPreferencesState(
                linkedMapOf(
                    GROUP_CHANNELS to preferences.channels.map { NotificationCategory(GROUP_CHANNELS, it.name, it.enabled) },
                    GROUP_TYPES to preferences.categories.map { NotificationCategory(GROUP_TYPES, it.name, it.enabled, it.id) },
                )
            )
            loaded = loadedState
            mutableState.value = loadedState
        }
    }

    fun onAction(action: NotificationPreferencesAction) {
        when (action) {
            is NotificationPreferencesAction.Click -> mutableState.update { current ->
                val clicked = action.category
                // Flips only the switch equal to the tapped one. Data class equality compares
                // group, label, state and id, so a switch with the same label in the other group
                // stays as it is.
                current.copy(notifications = current.notifications.mapValues { (_, categories) ->
                    categories.map { if (it == clicked) it.copy(isEnabled = !it.isEnabled) else it }
                })
            }
            NotificationPreferencesAction.PauseFragment -> save()
        }
    }

    private fun save() {
        val current = mutableState.value
        // Example: the email channel loads as on. One tap makes it off, so it differs and is sent
        // on pause. Two taps bring it back to on, so it equals loaded and nothing is sent. Before
        // a successful load nothing is sent either.
        if (loaded == null || current == loaded) return
        launchFlowWithDefaults(::setLoading, ::showErrorDialog) {
            val groups = current.notifications
            repository.updateCommunicationPreferences(
                CommunicationPreferences(
                    groups[GROUP_CHANNELS].orEmpty().map { ChannelPreference(it.label, it.isEnabled) },
                    groups[GROUP_TYPES].orEmpty().map { CategoryPreference(it.id ?: 0L, it.isEnabled, it.label) },
                )
            )
            // The sent snapshot becomes the baseline only after the update returns. If the request
            // fails, loaded keeps the old values and the next pause sends again.
            loaded = current
        }
    }

    private companion object {
        const val GROUP_CHANNELS = "notification_channels"
        const val GROUP_TYPES = "notification_types"
    }
}
