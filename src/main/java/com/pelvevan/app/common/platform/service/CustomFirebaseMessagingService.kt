/*
 * Receives Firebase Cloud Messaging tokens and messages, and turns each message into a local
 * notification. onMessageReceived passes every message except uninstall-tracking ones to
 * PushHandler. It then picks one route by checking, in order: the handler's result, the two
 * delivery keys, the sport event names, and finally a fallback. Each route builds a
 * PushNotificationType. showNotification posts that type on a high-importance channel, with a
 * one-shot PendingIntent to NotificationClickReceiverActivity that carries the type.
 */
package com.pelvevan.app.common.platform.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.pelvevan.app.common.R
import com.pelvevan.app.common.model.SportActionPushData
import com.pelvevan.app.screens.push.NotificationClickReceiverActivity
import com.pelvevan.domain.models.PushNotificationType

import org.json.JSONObject

import timber.log.Timber

import unnamed.Brand
import unnamed.ComponentScopes
import org.koin.core.component.KoinComponent
import unnamed.ReflectionInvoker as DependencyResolver
import unnamed.EventSink2
import unnamed.NotificationBuilder
import unnamed.NotificationPoster
import unnamed.Phase
import unnamed.PushHandler
import unnamed.AppUtils
import unnamed.StateProvider
import unnamed.StringResources
import unnamed.TitledItem
import unnamed.WearableExtender

class CustomFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    // Dependencies are resolved lazily from the component's scope.
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(Context::class.java, ComponentScopes.of(this), null, null)
    }
    private val appState: StateProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(StateProvider::class.java, ComponentScopes.of(this), null, null)
    }
    private val defaultTitle: TitledItem by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(TitledItem::class.java, ComponentScopes.of(this), null, null)
    }
    private val eventSink: EventSink2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(EventSink2::class.java, ComponentScopes.of(this), null, null)
    }
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(Gson::class.java, ComponentScopes.of(this), null, null)
    }
    /**
     * A true result from its handleRemoteMessage makes onMessageReceived show a notification built
     * from the data's "message" JSON; false lets the later routes decide.
     */
    private val notificationFilter: PushHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(PushHandler::class.java, ComponentScopes.of(this), null, null)
    }


    /**
     * A new token goes first to PushHandler with the resolved Context, then to the event sink.
     */
    override fun onNewToken(token: String) {
        notificationFilter.onNewToken(context, token)
        eventSink.updateToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Uninstall tracking messages are not shown.
        if (message.data.containsKey("af-uinstall-tracking")) {
            return
        }

        // Runs before any route is chosen, so its side effects happen even when a later route is
        // taken; a true result wins over the delivery-key and sport checks below.
        val shouldDropNotification = notificationFilter.handleRemoteMessage(context, message)
        // Both keys must be present; a message with only one of them falls through to the sport or
        // fallback route.
        val isCienceNotification = message.data.containsKey(CIO_DELIVERY_ID) && message.data.containsKey(
            CIO_TOKEN_ID
        )

        val isSportNotification =
            message.data["event"] == "SPORT_EVENT_ACTION" || message.data["event"] == "SPORT_BET_RESULT"
        if (shouldDropNotification) {
            // IDLE and BACKGROUND always show, FOREGROUND shows unless AppUtils.getBoolean returns
            // false for the stored setting, and any other phase drops the message silently.
            when (appState.states.value) {
                Phase.IDLE, Phase.BACKGROUND -> {}
                Phase.FOREGROUND -> {
                    if (!AppUtils.getBoolean(
                            context,
                            SHARED_SHOW_FOREGROUND_NOTIFICATIONS,
                            true
                        )
                    ) {
                        return
                    }
                }
                else -> return
            }
            // A missing "message" entry becomes an empty object, so the optString calls below
            // return their given fallbacks: the injected default title and the fallback body
            // string.
            val payload = JSONObject(message.data["message"] ?: "{}")
            val title = payload.optString("title", defaultTitle.title)
            val body =
                payload.optString("alert", StringResources.getString(context, R.string.push_fallback_body))
            // Matches the payload's event string against each EventType key; an event such as "X"
            // that matches no entry yields NONE.
            val type = payload.optString("event").let { found ->
                PushNotificationType.EventType.entries.find { it.key == found }
                    ?: PushNotificationType.EventType.NONE
            }
            val link = payload.optString("deeplink")
            showNotification(
                PushNotificationType.Other(
                    title,
                    body,
                    type,
                    link
                )
            )
        } else if (isCienceNotification) {
            // Only the notification block is used here; a data-only message with these keys is
            // logged and shows nothing, instead of reaching the fallback.
            if (message.notification != null) {
                val notification = message.notification!!
                val title = notification.title ?: ""
                val body = notification.body ?: ""
                showNotification(
                    PushNotificationType.CustomerIo(
                        title,
                        body
                    )
                )
            } else {
                Timber.i("unknown message")
            }
            return
        } else if (isSportNotification) {
            val event = message.data["event"]
            // A malformed "action" leaves sportActionData null instead of aborting delivery,
            // because any thrown error is swallowed.
            val sportActionData = try {
                gson.fromJson(message.data["action"], SportActionPushData::class.java)
            } catch (e: Throwable) {
                null
            }
            val title = message.data["title"] ?: ""
            val body = message.data["body"] ?: ""
            // SPORT_EVENT_ACTION needs an eventPath to build a SportAction and falls back without
            // one, while SPORT_BET_RESULT is shown even with no parsed action, with a null
            // notificationId.
            if (event == "SPORT_EVENT_ACTION") {
                if (sportActionData?.eventPath == null) {
                    showFallbackNotification(message)
                } else {
                    showNotification(
                        PushNotificationType.SportAction(
                            title,
                            body,
                            sportActionData.eventPath,
                            sportActionData.notificationId
                        )
                    )
                }
            } else if (event == "SPORT_BET_RESULT") {
                showNotification(PushNotificationType.BetResult(title, body, sportActionData?.notificationId))
            }
        } else {
            showFallbackNotification(message)
        }
    }

    /**
     * Shows a message that no other route claimed as a Cashback notification, preferring the
     * notification block's title and body; a missing title or body becomes an empty string.
     */
    fun showFallbackNotification(message: RemoteMessage) {
        if (message.notification != null) {
            val notification = message.notification!!
            val title = notification.title ?: ""
            val body = notification.body ?: ""
            showNotification(
                PushNotificationType.Cashback(
                    title,
                    body
                )
            )
        } else {
            // Data-only messages take their title and body from the data map instead, and are
            // logged after being shown.
            val title = message.data["title"] ?: ""
            val body = message.data["body"] ?: ""
            showNotification(PushNotificationType.Cashback(title, body))
            Timber.i("unknown message")

        }
    }


    fun showNotification(type: PushNotificationType) {
        // The same value is the PendingIntent request code and the notification id, so successive
        // notifications neither replace each other nor share an intent. Identical text posted in
        // the same millisecond, or a hash collision, reuses one id.
        val uniq = (type.title + type.message + System.currentTimeMillis().toString()).hashCode()

        val channelId = "push_notifications"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(
                channelId,
                "Push notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
        channel.enableVibration(true)
        channel.enableLights(true)
        // Runs on every call; recreating an existing channel id does not add a second channel.
        notificationManager.createNotificationChannel(channel)


        val intent = Intent(this, NotificationClickReceiverActivity::class.java)
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", type)

        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE keeps its extras from
        // being altered by the sender.
        val pendingIntent = PendingIntent.getActivity(
            context,
            uniq,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationBuilder(context, channelId)
        builder.contentTitle = NotificationBuilder.limitLength(type.title)
        builder.extend(
            WearableExtender().apply {
                contentText = NotificationBuilder.limitLength(type.message)
            }
        )
        builder.contentText = NotificationBuilder.limitLength(type.message)
        builder.priority = 1
        builder.contentIntent = pendingIntent
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        // These four types get the transparent icon and a brand colour, which is green unless
        // Brand.current() is Betarabia; any other type, such as CustomerIo, gets the plain status
        // icon with no colour.
        if (
            type is PushNotificationType.Cashback ||
            type is PushNotificationType.BetResult ||
            type is PushNotificationType.SportAction ||
            type is PushNotificationType.Other
        ) {
            builder.notification.icon = com.pelvevan.app.common.R.drawable.ic_notification_transp
            builder.color = getColor(
                if (Brand.current() != Brand.Betarabia) {
                    R.color.colorGreen
                } else {
                    R.color.colorBetarabiaPrimary
                }
            )
            builder.colorized = true
            builder.colorizedSet = true
        } else {
            builder.notification.icon = com.pelvevan.app.common.R.drawable.ic_stat_name
        }
        val notification = builder.build()

        NotificationPoster(context).notify(uniq, notification)

    }

    /**
     * Keys checked in the message data, plus the stored-setting key read for foreground messages.
     */
    companion object {
        const val CIO_DELIVERY_ID = "CIO-Delivery-ID"
        const val CIO_TOKEN_ID = "CIO-Delivery-Token"
        const val SHARED_SHOW_FOREGROUND_NOTIFICATIONS = "SHARED_SHOW_FOREGROUND_NOTIFICATIONS"
    }
}
