package com.pelvevan.app.screens.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import com.pelvevan.domain.models.PushNotificationType
import com.pelvevan.domain.models.PushNotificationType.EventType
import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

/**
 * Routes a clicked notification: reads the [PushNotificationType] that the notification's intent
 * carries and sends the intent of the screen to open. The app is opened through its launcher
 * (the splash checks the session first) with the extra its router hands on to the lobby; a
 * push's deep link opens through the app's deep link handler.
 */
class PushViewModel(private val context: Context) : BaseViewModel() {

    val navigationEvents = SingleLiveEvent<Intent>()

    fun handleIntent(intent: Intent) {
        val type = IntentCompat.getParcelableExtra(intent, EXTRA_NOTIFICATION_TYPE, PushNotificationType::class.java)
        navigationEvents.post(target(type))
    }

    private fun target(type: PushNotificationType?): Intent = when (type) {
        is PushNotificationType.BetResult -> launcher().putExtra("BET_HISTORY_NOTIFICATION", true)
        is PushNotificationType.SportAction -> launcher().putExtra("SPORT_REDIRECT_NOTIFICATION", type.eventPath)
        is PushNotificationType.Other -> when (type.type) {
            EventType.BET_HISTORY -> launcher().putExtra("BET_HISTORY_NOTIFICATION", true)
            EventType.WITHDRAWAL -> launcher().putExtra("WITHDRAWAL_CODE", true)
            EventType.LOBBY -> launcher().putExtra("LOBBY_CODE", true)
            EventType.NONE -> deepLink(type.link) ?: launcher()
        }
        // Cashback and Customer.io pushes, and a click without a type, open the app.
        is PushNotificationType.Cashback, is PushNotificationType.CustomerIo, null -> launcher()
    }

    private fun launcher(): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The app's own handler of [link], or null when the link is empty or not one the app takes. */
    private fun deepLink(link: String): Intent? {
        if (link.isBlank()) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }

    companion object {
        const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
    }
}
