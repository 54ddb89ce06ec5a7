package com.pelvevan.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push notification as the app shows it: its text and what a click on it opens. It travels in
 * the notification's click intent, so it is Parcelable.
 */
sealed class PushNotificationType : Parcelable {
    abstract val title: String
    abstract val message: String

    /** The event a push SDK message names in its "event" field; unknown or absent is [NONE]. */
    enum class EventType(val key: String) {
        NONE(""),
        BET_HISTORY("BET_HISTORY"),
        WITHDRAWAL("WITHDRAWAL"),
        LOBBY("LOBBY"),
    }

    /** A push SDK message: its event, and the deep link it carries (empty when none). */
    @Parcelize
    data class Other(
        override val title: String,
        override val message: String,
        val type: EventType,
        val link: String,
    ) : PushNotificationType()

    @Parcelize
    data class CustomerIo(override val title: String, override val message: String) : PushNotificationType()

    /** A sports event to open at [eventPath]. */
    @Parcelize
    data class SportAction(
        override val title: String,
        override val message: String,
        val eventPath: String,
        val notificationId: Long?,
    ) : PushNotificationType()

    @Parcelize
    data class BetResult(
        override val title: String,
        override val message: String,
        val notificationId: Long?,
    ) : PushNotificationType()

    @Parcelize
    data class Cashback(override val title: String, override val message: String) : PushNotificationType()
}
