/*
 * Turns a click on a push notification into follow-up work, reading the Message parcelled into the
 * incoming intent. It returns an Intent that opens an app activity, or null when no activity is to
 * be opened from here. Carousel arrow clicks shift a per-message index held in
 * PushNotificationBuilder and rebuild the notification. A body click builds a launch intent for
 * the configured activity, while an action-button click runs that action's URL, deeplink, custom
 * intent or foreground launch and reports the outcome through ConnectionManager2. Each launch
 * intent is also stored in the static AppUtils.lastLaunchIntent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.ui.OnclickPushActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushClickHandler {
    /**
     * Holds the last launch intent built here; it is overwritten on each launch and not cleared
     * when the method returns null.
     */
    public Intent launchIntent;

    /**
     * Precondition: the intent carries extras, since getExtras() is dereferenced straight away.
     */
    public final Intent handleNotificationClick(OnclickPushActivity pushActivity, Intent intent) {
        Message message = (Message) intent.getExtras().getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
        // With no message under that key nothing happens and null is returned.
        if (message != null) {
            // Carousel navigation: any carouselButton value other than leftButton
            // (case-insensitive) is treated as a move right.
            if (intent.hasExtra("carouselButton")) {
                if (intent.getStringExtra("carouselButton").equalsIgnoreCase("leftButton")) {
                    Context applicationContext = pushActivity.getApplicationContext();
                    // A message with no stored index starts at 0, so a first right click stores 1
                    // and a first left click stores -1.
                    if (PushNotificationBuilder.carouselIndexes.get(message.id) == null) {
                        PushNotificationBuilder.carouselIndexes.put(message.id, 0);
                    }
                    PushNotificationBuilder.carouselIndexes.put(message.id, PushNotificationBuilder.carouselIndexes.get(message.id) - 1);
                    // The deeplink is updated from the new index before the notification is
                    // rebuilt, so the rebuild uses the updated message.
                    PushNotificationBuilder.updateCarouselDeeplink(message);
                    PushNotificationBuilder.buildNotification(applicationContext, message, true);
                } else {
                    Context applicationContext = pushActivity.getApplicationContext();
                    if (PushNotificationBuilder.carouselIndexes.get(message.id) == null) {
                        PushNotificationBuilder.carouselIndexes.put(message.id, 0);
                    }
                    PushNotificationBuilder.carouselIndexes.put(message.id, PushNotificationBuilder.carouselIndexes.get(message.id) + 1);
                    PushNotificationBuilder.updateCarouselDeeplink(message);
                    PushNotificationBuilder.buildNotification(applicationContext, message, true);
                }
                // Carousel clicks never open an activity.
                return null;
            }
            String clickedId;
            // Without an explicit clicked id the click counts as a body click, because the id then
            // equals message.id.
            if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                clickedId = intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
            } else {
                clickedId = message.id;
            }
            if (clickedId.equalsIgnoreCase(message.id)) {
                String packageName = pushActivity.getApplicationContext().getPackageName();
                // main_activity from preferences is the fallback target; when it is unset and no
                // notifyintent applies, the name stays null and the method ends up returning null.
                String mainActivityName = AppUtils.getPrefString(pushActivity, "main_activity", null);
                String activityName = mainActivityName;
                // A notifyintent value replaces the target only when it is non-empty and
                // Class.forName finds the class; otherwise main_activity is used, and a missing
                // class is also reported.
                if (message.data.containsKey("notifyintent")) {
                    activityName = message.data.get("notifyintent");
                    if (!TextUtils.isEmpty(activityName)) {
                        try {
                            Class.forName(activityName);
                        } catch (ClassNotFoundException e) {
                            ErrorReporter2.reportError("Activity class not found: ", activityName, "i37");
                            activityName = mainActivityName;
                        }
                    } else {
                        activityName = mainActivityName;
                    }
                }
                if (!TextUtils.isEmpty(activityName)) {
                    try {
                        Set<String> set = null;
                        // Whitelist check: if a non-empty shared_notification_whitelist lacks the
                        // target and a default activity is set, the default replaces it. Example:
                        // whitelist {A, B}, target C, default A gives A. Any exception here is
                        // logged and the current target is kept.
                        if (AppUtils.isSharedPrefsAvailable(pushActivity)) {
                            set = ((PreferencesStore2) AppUtils.getSharedPrefs(pushActivity)).getStringSet("shared_notification_whitelist", null);
                        }
                        final String defaultActivity = AppUtils.getPrefString(pushActivity, "shared_notification_default_activity", null);
                        if (set != null && set.size() > 0 && !set.contains(activityName) && !TextUtils.isEmpty(defaultActivity)) {
                            activityName = defaultActivity;
                        }
                    } catch (final Exception e) {
                        ExtremePushLogger.logException("i37", e);
                    }

                    // The message and a from-notification flag go into the extras so the target
                    // activity can read them.
                    launchIntent = new Intent();
                    launchIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                    launchIntent.putExtra("ie.imobile.extremepush.extras_from_notification", true);
                    launchIntent.setClassName(packageName, activityName);
                    launchIntent.setFlags(536870912);
                    // Putting the message id in the action makes intents for different messages
                    // differ by action.
                    launchIntent.setAction("open activity" + message.id);
                    AppUtils.lastLaunchIntent = launchIntent;
                    return launchIntent;
                }
            } else {
                // Action-button click: every action whose id matches clickedId (case-insensitive)
                // is handled, and the loop does not stop at the first match.
                ArrayList<MessageAction> arrayList = message.actions;
                int i;
                if (arrayList != null) {
                    Integer one = 1;
                    i = 0;
                    while (i < arrayList.size()) {
                        if (arrayList.get(i).id.equalsIgnoreCase(clickedId)) {
                            NotificationPoster poster = new NotificationPoster(pushActivity);
                            // The notification is cancelled using the message id parsed as an int,
                            // so a non-numeric id throws NumberFormatException.
                            int notificationId = Integer.valueOf(message.id);
                            poster.notificationManager.cancel(null, notificationId);
                            if (arrayList.get(i).dismiss.equals("1")) {
                            }
                            Integer closed;
                            Integer opened;
                            Intent viewIntent;
                            // A URL action outside foreground mode prepares a view intent and
                            // counts as opened, with the literal string "null" meaning no URL;
                            // every other case counts as closed unless a later step changes it.
                            if (!arrayList.get(i).url.equals("null") && !arrayList.get(i).mode.equals("foreground")) {
                                ExtremePushLogger.logDebug("i37", "type = url");
                                String url = arrayList.get(i).url;
                                // Decoding twice undoes double encoding, e.g. a%2520b becomes
                                // a%20b, then a b.
                                String decodedUrl = URLDecoder.decode(URLDecoder.decode(url));
                                viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(decodedUrl));

                                viewIntent.addFlags(268435456);
                                closed = null;
                                opened = one;
                            } else {
                                closed = one;
                                opened = null;
                                viewIntent = null;
                            }
                            // A deeplink goes to the registered callback, if there is one, and
                            // switches the flags to opened; a custom intent is tried only when
                            // there is no deeplink.
                            if (!arrayList.get(i).deeplink.equals("null")) {
                                ExtremePushLogger.logDebug("i37", "type = deeplink");
                                String deeplink = arrayList.get(i).deeplink;
                                u78 pushConnector = u78.l;
                                String deeplinkValue = arrayList.get(i).deeplink;
                                DeeplinkCallback listener = pushConnector.c;
                                if (listener != null) {
                                    listener.onDeeplink(deeplinkValue);
                                }
                                opened = one;
                                closed = null;
                            } else if (arrayList.get(i).intent != null) {
                                try {
                                    JSONObject intentJson = arrayList.get(i).intent;
                                    // The intent is built from its action, an optional data URI,
                                    // long and string extras and an optional type; a missing
                                    // action throws JSONException, which is logged and skips the
                                    // launch.
                                    Intent actionIntent = new Intent(intentJson.getString("action"));
                                    if (intentJson.has("data")) {
                                        actionIntent.setData(Uri.parse(intentJson.getString("data")));
                                    }
                                    if (intentJson.has("extraLong")) {
                                        JSONArray extraLong = intentJson.getJSONArray("extraLong");
                                        // Each array element is an object whose every key becomes
                                        // one extra, e.g. [{"a":1},{"b":2}] adds extras a=1 and
                                        // b=2.
                                        for (int index = 0; index < extraLong.length(); index++) {
                                            Iterator<String> iterator = ((JSONObject) extraLong.get(index)).keys();
                                            while (iterator.hasNext()) {
                                                String next = iterator.next();

                                                actionIntent.putExtra(next, ((JSONObject) extraLong.get(index)).getLong(next));
                                            }
                                        }
                                    }
                                    if (intentJson.has("extraString")) {
                                        JSONArray extraString = intentJson.getJSONArray("extraString");
                                        for (int index = 0; index < extraString.length(); index++) {
                                            Iterator<String> iterator2 = ((JSONObject) extraString.get(index)).keys();
                                            while (iterator2.hasNext()) {
                                                String next2 = iterator2.next();

                                                actionIntent.putExtra(next2, ((JSONObject) extraString.get(index)).getString(next2));
                                            }
                                        }
                                    }
                                    if (intentJson.has("type")) {
                                        actionIntent.setType(intentJson.getString("type"));
                                    }
                                    actionIntent.addFlags(268435456);
                                    // SEND actions are wrapped in a chooser titled Share Url, and
                                    // the chooser gets the same flag as the inner intent.
                                    if (intentJson.getString("action").equals("android.intent.action.SEND")) {
                                        Intent chooser = Intent.createChooser(actionIntent, "Share Url");
                                        chooser.addFlags(268435456);
                                        pushActivity.startActivity(chooser);
                                    } else {
                                        pushActivity.startActivity(actionIntent);
                                    }
                                } catch (JSONException e) {
                                    ExtremePushLogger.logError("i37", e.getMessage());
                                } catch (ActivityNotFoundException e) {
                                    ExtremePushLogger.logError("i37", e.getMessage());
                                }
                            }
                            // Foreground mode opens the app instead: the action's decoded URL
                            // (unless it is "null") and its deeplink are copied onto the message,
                            // and the target activity is picked the same way as for a body click.
                            if (arrayList.get(i).mode.equals("foreground")) {
                                String packageName = pushActivity.getApplicationContext().getPackageName();
                                closed = null;
                                String activityName = AppUtils.getPrefString(pushActivity, "main_activity", null);
                                if (!URLDecoder.decode(URLDecoder.decode(arrayList.get(i).url)).equals("null")) {
                                    message.url = URLDecoder.decode(URLDecoder.decode(arrayList.get(i).url));
                                }
                                message.deeplink = arrayList.get(i).deeplink;
                                if (message.data.containsKey("notifyintent")) {
                                    String notifyIntent = message.data.get("notifyintent");
                                    if (!TextUtils.isEmpty(notifyIntent)) {
                                        try {
                                            Class.forName(notifyIntent);
                                            activityName = notifyIntent;
                                        } catch (ClassNotFoundException e) {
                                            ErrorReporter2.reportError("Activity class not found: ", notifyIntent, "i37");
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(activityName)) {
                                    try {
                                        Set<String> set = null;
                                        if (AppUtils.isSharedPrefsAvailable(pushActivity)) {
                                            set = ((PreferencesStore2) AppUtils.getSharedPrefs(pushActivity)).getStringSet("shared_notification_whitelist", null);
                                        }
                                        final String defaultActivity = AppUtils.getPrefString(pushActivity, "shared_notification_default_activity", null);
                                        if (set != null && set.size() > 0 && !set.contains(activityName) && !TextUtils.isEmpty(defaultActivity)) {
                                            activityName = defaultActivity;
                                        }
                                    } catch (final Exception e) {
                                        ExtremePushLogger.logException("i37", e);
                                    }
                                    launchIntent = new Intent();
                                    // Unlike the body-click intent, this one also carries the
                                    // clicked action id.
                                    launchIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked", clickedId);
                                    launchIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                                    launchIntent.putExtra("ie.imobile.extremepush.extras_from_notification", true);
                                    launchIntent.setClassName(packageName, activityName);
                                    launchIntent.setFlags(536870912);
                                    launchIntent.setAction("open activity" + message.id);
                                    AppUtils.lastLaunchIntent = launchIntent;
                                    // Returning here skips the ConnectionManager2 report and the
                                    // view intent.
                                    return launchIntent;
                                }
                                // With no usable activity name, the foreground action counts as
                                // opened and falls through to the report.
                                opened = one;
                            }
                            // A closed outcome is reported without the action id.
                            if (closed != null && closed.intValue() == 1) {
                                clickedId = null;
                            }
                            // Reports message id, action id, opened and closed flags (each 1 or
                            // null) and whether the message type is inbox. Example: a URL action
                            // outside foreground mode with no deeplink reports opened=1,
                            // closed=null.
                            ConnectionManager2.getInstance().enqueueAction(pushActivity, message.id, clickedId, opened, closed, TextUtils.equals(message.type, "inbox"));
                            u78 connector = u78.l;
                            // The URL view intent starts only after the report is queued; a
                            // missing handler activity is logged.
                            if (viewIntent != null) {
                                try {
                                    pushActivity.startActivity(viewIntent);
                                } catch (ActivityNotFoundException e) {
                                    ExtremePushLogger.logError("i37", e.getMessage());
                                }
                            }
                        }
                        i++;
                    }
                }
            }
        }
        // Reached when no message is present, when a body click finds no activity name, or after
        // action handling that did not return a foreground launch.
        return null;
    }
}
