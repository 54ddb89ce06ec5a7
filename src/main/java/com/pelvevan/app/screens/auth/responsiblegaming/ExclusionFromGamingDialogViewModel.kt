package com.pelvevan.app.screens.auth.responsiblegaming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel4
import unnamed.SingleLiveEvent

/**
 * The exclusion notice at sign-in: its footer's buttons (and the header) leave it; understand goes
 * on to the login, close only pops the notice.
 */
class ExclusionFromGamingDialogViewModel : BaseViewModel4() {
    val navigationEvents = SingleLiveEvent<Navigation>()

    private val titleBarVisibleState = MutableLiveData(false)
    val titleBarVisible: LiveData<Boolean> = titleBarVisibleState

    /** The notice shows its title bar while it is on screen. */
    fun setTitleBarVisible() {
        titleBarVisibleState.value = true
    }

    fun close() = navigationEvents.post(Navigation.Close)

    fun understand() = navigationEvents.post(Navigation.Understand)

    /** Why the player is excluded; the layout's texts are the self-exclusion ones. */
    enum class Type { SELF_EXCLUDED, REGULATORY_EXCLUDED }

    sealed interface Navigation {
        object Close : Navigation
        object Understand : Navigation
    }
}
