/*
 * Connects a host Android app's activity lifecycle to push, in-app and inbox handling, with most
 * coordination done through static fields and the sharedInstance singleton. LifecycleCallbacks
 * receives every activity callback: on creation it persists PushConfig to preferences, and on the
 * first pass savePreferences creates sharedInstance while ConnectionManager2 is initialised and
 * sdkReady is set. The started, stopped and destroyed callbacks keep ActivityTracker's lists and
 * fire foreground, background and stop notices to AppStateListeners, including PushConnector
 * itself. Those notices set flags such as sessionStartPending, badgeRefreshNeeded and
 * inboxRefreshPending, which onActivityResumed later consumes. On resume a broadcast receiver is
 * registered and queued intents go through processIntent, which skips repeated message ids and
 * routes each message to the in-app queue, a URL view or the deeplink callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;
import ie.imobile.extremepush.beacons.BeaconLocationReceiver;
import ie.imobile.extremepush.location.GeoLocationService;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.InboxActivity;
import ie.imobile.extremepush.ui.LocationDialogActivity;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to be used by the app hosting the XPush.
 */
public final class PushConnector implements ActivityTracker.AppStateListener {

    // set while the inbox activity is open
    public static boolean inboxStarted = false;
    // to differentiate between pause called from notification or other activity
    public static boolean paused = false;
    // a session start event is sent on the next resume
    public static boolean sessionStartPending = false;
    // flag the SDK as ready once it is initialised
    public static boolean sdkReady = false;
    /**
     * shared instance of the PushConnector
     */
    public static PushConnector sharedInstance;
    /**
     * Config of the PushConnector
     */
    public static PushConfig pushConfig;
    /**
     * Set by onActivityCreated when the gcm_defaultSenderId string resource differs from the
     * stored sender id; otherwise left as it was.
     */
    public static String senderId;
    /**
     * Matched against each activity's simple class name, not its full name; every lifecycle
     * callback returns early for a match, and null means no activity is excluded.
     */
    public static ArrayList<String> excludedActivities;
    /**
     * Weak reference to the application context, refreshed by the constructor and by
     * saveInboxPreferences whenever they get a non-null context.
     */
    public static WeakReference<Context> appContextRef;
    /**
     * InAppManager that queues and shows in-app dialogs; null when AppUtils reports in-app as
     * neither supported nor available for the constructing context, so callers reach it only
     * behind one of those checks.
     */
    public final InAppManager inboxManager;
    /**
     * Registered on the application context in onActivityResumed and unregistered there before
     * re-registering, or in onActivityStopped after a pause; null means no receiver is currently
     * registered.
     */
    public ConnectorReceiver coreReceiver;
    /**
     * Last non-inbox activity or context this instance works with; weak so a finished activity can
     * be collected, so get() may return null and most handlers check for that first.
     */
    public WeakReference<Context> activityRef;
    // Queue to hold undelivered intents
    public static final LinkedList<Intent> pendingIntents = new LinkedList<>();
    /**
     * Copied from PushConfig.listener in onActivityCreated and receives deeplinks from
     * processIntent and handleWebViewActionButtonClick; when null, deeplinks are dropped.
     */
    public DeeplinkCallback eventListener;
    /**
     * Set by handleActivityResult when the result carries an id; together with pendingInAppMessage
     * it makes onActivityResumed re-queue that message, after which both are cleared.
     */
    public boolean webViewActionHandled = false;
    public boolean inboxEnabled = false;
    /**
     * In-app message kept from a web-view button click that was not shown at once, such as one
     * coming from an inbox message, for onActivityResumed to show later.
     */
    public Message pendingInAppMessage = null;
    /**
     * Set by onApplicationForeground or by a result carrying badgeRefresh; onActivityResumed calls
     * refreshInbox when it is true and then clears it.
     */
    public boolean badgeRefreshNeeded = false;
    /**
     * Chooses refreshInbox's path: true queues a server badge task, false updates the badge from
     * stored data; refreshInbox clears it before queueing.
     */
    public boolean inboxRefreshPending = false;

    /**
     * Builds an instance tied to the given context: records the application context, registers
     * with ActivityTracker unless the context is an InboxActivity, sets logger flags from
     * preferences, creates the InAppManager when in-app is usable, and may launch the location
     * prompt.
     */
    public PushConnector(Context activity) {
        // A null context leaves appContextRef holding whatever an earlier instance stored.
        if (activity != null) {
            appContextRef = new WeakReference<>(activity.getApplicationContext());
        }
        // Non-activity contexts, such as the one passed from initializeSdk, are tracked and
        // registered as listeners as well.
        boolean isActivity = activity instanceof Activity;
        if (isActivity) {
            // An InboxActivity context leaves activityRef unset and does not register this
            // instance with ActivityTracker.
            if (!((Activity) activity).getClass().getName().equals(
                    InboxActivity.class.getName())) {
                activityRef = new WeakReference<>(activity);
                // Register an ApplicationLifecycleListener so PushConnector can
                // keep track of app state
                ActivityTracker.getInstance().listeners.add(this);
            }
        } else {
            activityRef = new WeakReference<>(activity);
            ActivityTracker.getInstance().listeners.add(this);
        }

        if (activity != null) {
            try {
                // Logging is on when either the admin flag or the normal logs flag is true; intent
                // logging has its own flag, and every flag defaults to false.
                ExtremePushLogger.contextRef = new WeakReference<>(activity.getApplicationContext());
                ExtremePushLogger.logIntentsEnabled = AppUtils.getBoolean(activity,
                        "shared_log_intents_enabled", false);
                ExtremePushLogger.logsEnabled = AppUtils.getBoolean(activity, "shared_admin_logs_enabled", false)
                        || AppUtils.getBoolean(activity, "shared_logs_enabled", false);
            } catch (NullPointerException e) {
                ExtremePushLogger.contextRef = null;
                Log.d(ExtremePushLogger.logPrefix + "LogEventsUtils", "LogEventsUtils failed to initialise");
            }
        } else {
            ExtremePushLogger.contextRef = null;
        }

        // Either check passing creates a manager with an empty dialog list and an empty message
        // queue; only both failing leaves it null.
        if (!AppUtils.isInAppSupported(activity) && !AppUtils.isInAppAvailable(activity)) {
            inboxManager = null;
        } else {
            InAppManager manager = new InAppManager();
            manager.dialogs = new ArrayList<>();
            manager.messageQueue = new LinkedList<>();
            inboxManager = manager;
        }

        // Added check for location dialog
        boolean isLocationEnabled = AppUtils.isLocationEnabled(activity);
        // The prompt needs an activity context, a granted location permission, both the GPS and
        // network providers turned off, and prompt_turn_location true, which defaults to true but
        // is written false by savePreferences.
        if (isLocationEnabled && isActivity) {
            Context activityObject = activityRef.get();
            if (activityObject != null) {
                boolean requestPermissions = LocationPermissionChecker.hasLocationPermission(activityObject);
                if (requestPermissions) {
                    LocationManager locationManager = (LocationManager) activityObject
                            .getSystemService(Context.LOCATION_SERVICE);
                    boolean locationGpsEnablesd = locationManager.isProviderEnabled(
                            LocationManager.GPS_PROVIDER);
                    boolean locationNetworkEnabled = locationManager.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER);
                    // if location is off, then prompt user to turn it on
                    if (!locationGpsEnablesd && !locationNetworkEnabled) {
                        boolean promptTurnTheLocation = AppUtils.getBoolean(activityObject,
                                "prompt_turn_location", true);
                        if (promptTurnTheLocation) {
                            // activity displays a dialog
                            Intent mainIntent = new Intent(activityObject, LocationDialogActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityObject.startActivity(mainIntent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the object to the event bus.
     */
    public static void registerForEvents(Object object) {
        // Handlers on the registered object are the methods annotated with EventSubscriber, as on
        // this class.
        EventBus.getInstance().register(object);
    }

    /**
     * Only logs; background state is handled in the lifecycle callbacks themselves.
     */
    @Override
    public final void onApplicationBackground() {
        ExtremePushLogger.logDebug("u78", "onApplicationBackground");
    }

    /**
     * Session starts are marked here only in start-session mode with the foreground-session option
     * off; with the foreground option on, onApplicationForeground marks them instead, so one
     * launch does not mark twice. The inboxEnabled flag set here is read and cleared by
     * onActivityResumed.
     */
    @Override
    public final void onApplicationStart(Activity instance) {
        ExtremePushLogger.logDebug("u78", "onApplicationStart");
        if (AppUtils.getBoolean(instance, "SHARED_START_SESSION_ENABLED", false)
                && !AppUtils.getBoolean(instance, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStartPending = true;
        }
        if (AppUtils.getBoolean(instance, "SHARED_INBOX_ENABLED", false)) {
            inboxEnabled = true;
        }
    }

    /**
     * Only logs; fired from onActivityDestroyed once ActivityTracker's created list becomes empty.
     */
    @Override
    public final void onApplicationStop() {
        ExtremePushLogger.logDebug("u78", "onApplicationStop");
    }

    /**
     * When the stored activity_state and inbox flags are both true and activityRef still holds an
     * Activity, forces the pending flag so refreshInbox queues a server badge fetch rather than a
     * local update. It acts on sharedInstance, not necessarily this instance.
     */
    public final void reopenInboxIfNeeded() {
        boolean flag = AppUtils.getBoolean(activityRef.get(), "activity_state", false);
        boolean inboxEnabled = AppUtils.getBoolean(activityRef.get(), "SHARED_INBOX_ENABLED", false);
        boolean isActivityObjectNull = activityRef.get() == null;
        boolean isActivityObjectInstanceNotActivity = activityRef.get() instanceof Activity;

        // when coming back into app make sure we still have inbox active in foreground
        if (flag && inboxEnabled && !isActivityObjectNull && isActivityObjectInstanceNotActivity) {
            PushConnector instance = sharedInstance;
            instance.inboxRefreshPending = true;
            instance.refreshInbox((Activity) activityRef.get());
        }
    }

    /**
     * Fired from onActivityStarted only when no activity was started before, so once per move to
     * the foreground; the flags set here are consumed by the next onActivityResumed.
     */
    @Override
    public final void onApplicationForeground(Activity activity) {
        ExtremePushLogger.logDebug("u78", "onApplicationForeground");
        if (AppUtils.getBoolean(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStartPending = true;
        }
        if (AppUtils.getBoolean(activity, "SHARED_INBOX_ENABLED", false)) {
            badgeRefreshNeeded = true;
            inboxRefreshPending = true;
        }
    }

    /**
     * Update the inbox badge count and colours.
     *
     * @param badgeContainer the badge view, may be null
     */
    public final void updateInboxBadge(TextView badgeContainer) {
        // A positive count is written and shown; a count of 0 or a disabled badge (enabled by
        // default) hides the view. Colours are applied only when the stored value is not -1, the
        // PushConfig default. Example: count 3 with a stored background colour gives text "3",
        // visible, with that fill. A negative count skips the first block and keeps the visibility
        // it had.
        if (badgeContainer != null) {
            if (AppUtils.getBadgeCount(activityRef.get()) > 0) {
                badgeContainer.setText(String.valueOf(
                        AppUtils.getBadgeCount(activityRef.get())));
                badgeContainer.setVisibility(View.VISIBLE);
            }

            if (AppUtils.getBadgeCount(activityRef.get()) == 0 ||
                    !AppUtils.getBoolean(activityRef.get(), "SHARED_INBOX_BADGE_ENABLED", true)) {
                badgeContainer.setVisibility(View.GONE);
            } else {
                if (AppUtils.getInt(activityRef.get(), "SHARED_INBOX_BADGE_BACKGROUND", -1) != -1) {
                    // mutate() keeps the colour change from reaching other views sharing the same
                    // drawable; the background must be a GradientDrawable or the cast throws.
                    GradientDrawable drawable = (GradientDrawable) badgeContainer.getBackground()
                            .mutate();
                    drawable.setColor(AppUtils.getInt(activityRef.get(), "SHARED_INBOX_BADGE_BACKGROUND", -1));
                }
                if (AppUtils.getInt(activityRef.get(), "SHARED_INBOX_BADGE_FOREGROUND", -1) != -1) {
                    badgeContainer.setTextColor(AppUtils.getInt(activityRef.get(),
                            "SHARED_INBOX_BADGE_FOREGROUND", -1));
                }
            }
        }
    }

    /**
     * Generate key pair to use for encrypted messaging and store Keys to shared preferences
     */
    public final void storeEncryptionKeys() {
        // Acts only when SHARED_ENCRYPTED_MESSAGES_ENABLED is true, which savePreferences writes
        // as false. It makes an RSA pair, Base64 encodes the encoded private and public keys (flag
        // 0 is DEFAULT, which breaks lines), and stores them under SHARED_PUSH_PRIVATE and
        // SHARED_PUSH_PUBLIC. Any exception is logged and nothing is retried here;
        // onActivityResumed calls this again while either key is empty.
        if (AppUtils.getBoolean(activityRef.get().getApplicationContext(),
                "SHARED_ENCRYPTED_MESSAGES_ENABLED", false)) {

            Context context = activityRef.get().getApplicationContext();
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(4096);
                KeyPair keyPair = keyPairGenerator.genKeyPair();
                byte[] privateKey = keyPair.getPrivate().getEncoded();
                byte[] publicKey = keyPair.getPublic().getEncoded();
                KeyFactory.getInstance("RSA");

                // Output to Strings
                String privateKeyString = Base64.encodeToString(keyPair.getPrivate().getEncoded(), 0);
                String publicKeyString = Base64.encodeToString(keyPair.getPublic().getEncoded(), 0);

                // Store to shared preferences
                if (AppUtils.canAccessPreferences(context)) {
                    // Each key uses its own editor, so a failed write of one does not prevent the
                    // other.
                    SharedPreferences.Editor preferencesEditor =
                            ((AppPreferences) AppUtils.getPreferenceStore(context)).edit();
                    preferencesEditor.putString("SHARED_PUSH_PRIVATE", privateKeyString);
                    preferencesEditor.apply();
                }

                if (AppUtils.canAccessPreferences(context)) {
                    SharedPreferences.Editor preferencesEditor =
                            ((AppPreferences) AppUtils.getPreferenceStore(context)).edit();
                    preferencesEditor.putString("SHARED_PUSH_PUBLIC", publicKeyString);
                    preferencesEditor.apply();
                }

                // Runs only after both writes have been applied, so a retried request can find the
                // keys in preferences.
                ConnectionManager2.getInstance().queueRetry(context);

            } catch (Exception e) {
                ExtremePushLogger.logDebug("xl1", e.toString());
            }
        }
    }

    /**
     * Resets the web-view state, then treats a result with an id extra as a button click: it
     * builds the event from the extras (open defaults to -1) and handles it at once. Called for a
     * pending launch intent without a push message, and for one marked new_intent_from_inbox.
     */
    public final void handleActivityResult(Intent data) {
        ExtremePushLogger.logDebug("u78", "mockActivityResult");
        webViewActionHandled = false;
        pendingInAppMessage = null;
        if (data != null) {
            if (data.hasExtra("id")) {
                webViewActionHandled = true;
                WebViewActionButtonClickEvent wvEvent = new WebViewActionButtonClickEvent(
                        data.getStringExtra("id"),
                        data.getStringExtra("url"),
                        data.getStringExtra("deeplink"),
                        data.getStringExtra("inapp"),
                        data.getStringExtra("button"),
                        data.getIntExtra("open", -1),
                        webViewActionHandled,
                        data.getStringExtra("payload"));
                handleWebViewActionButtonClick(wvEvent);
            }
            // A badgeRefresh extra defers the badge update to the next onActivityResumed.
            if (data.hasExtra("badgeRefresh")) {
                badgeRefreshNeeded = true;
            }
        }
    }

    /**
     * Queues a delivered report for the message id and starts processing; the event is dropped
     * when no context is left. The instance is subscribed on resume and unsubscribed on pause.
     */
    @EventSubscriber
    public void handleInAppActionDelivered(InAppActionDeliveredEvent theEvent) {
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
        connectionManager.taskQueue
                .offer(new ConnectionManager2.ActionDeliveredTask(context, theEvent.getData().id));
        connectionManager.processPendingRequests();
    }

    /**
     * Same flow as the delivered report, but queues a redeem task keyed by the event's action id.
     */
    @EventSubscriber
    public void handleInAppRedeem(WebViewRedeemEvent theEvent) {
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
        connectionManager.taskQueue
                .offer(new ConnectionManager2.ActionRedeemTask(context, theEvent.mActionId));
        connectionManager.processPendingRequests();
    }

    /**
     * Reports the click, then routes the message: in-app content (when in-app is available), then
     * url, then deeplink, choosing only the first that applies. open 0 sends an override of 1; any
     * other value sends null, so open 0 reports as 0 with override 1, while open 2 reports as 2
     * with no override.
     */
    @EventSubscriber
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent buttonClickEvent) {
        Message message = buttonClickEvent.getData().pm;
        Context context = activityRef.get();
        if (context != null) {
            Integer openOverride = null;
            if (buttonClickEvent.getData().open == 0) {
                openOverride = 1;
            }
            ConnectionManager2.getInstance().enqueueAction(context, message.id,
                    buttonClickEvent.getData().button, buttonClickEvent.getData().open
                    , openOverride, TextUtils.equals(message.type, "inbox"));

            // Every "_id_" in the in-app content is replaced with the device id before it is shown
            // or kept.
            boolean isHandledAsInApp = message.inapp != null &&
                    AppUtils.isInAppAvailable(context);
            if (isHandledAsInApp) {
                pendingInAppMessage = message;
                message.inapp = message.inapp.replaceAll("_id_",
                        AppUtils.getDeviceId(context));
                // check if webView comes from an inbox message
                if (!buttonClickEvent.getData().inboxMessage) {
                    // Display the inapp-dialog
                    if (inboxManager != null) {
                        // Only clicks not from an inbox message are shown here; inbox clicks leave
                        // pendingInAppMessage set for onActivityResumed to show once the inbox has
                        // closed.
                        InAppManager.InAppEntry inapp = inboxManager.new InAppEntry(message);
                        inboxManager.messageQueue.offer(inapp);
                        inboxManager.processQueue();
                        // reset pending
                        pendingInAppMessage = null;
                    }
                }
            } else if (message.url != null) {
                // url handling
                String url = message.url;
                try {
                    // A failure to start the viewer, such as no app handling the URI, is logged
                    // and not raised.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } catch (Exception e) {
                    ExtremePushLogger.logDebug("zla", "Unable to open URL");
                }
            } else if (message.deeplink != null) {
                // deep link handling
                String deeplink = message.deeplink;
                ExtremePushLogger.logDebug("zla", "Handle as deeplink");
                // The listener is read from sharedInstance, not this instance; a null listener
                // drops the deeplink.
                DeeplinkCallback eventListener = PushConnector.sharedInstance.eventListener;
                if (eventListener != null) {
                    eventListener.onDeeplink(deeplink);
                }
            }
        }
    }

    /**
     * Starts the InboxActivity.
     */
    public final void startInboxActivity(Activity lastActivity) {
        // If there is a last activity and there is not already an inbox opened
        if (lastActivity != null) {
            // inboxStarted is set before the start, so later calls do nothing until the flag is
            // cleared; SINGLE_TOP avoids a second copy when the inbox is already on top, and the
            // result returns to lastActivity with request code 0.
            if (!inboxStarted) {
                // Start an intent to bring the inbox activity on top of any existing screen
                Intent inboxIntent = new Intent(activityRef.get(), InboxActivity.class);
                inboxIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Only one Inbox can be showed at the same time
                inboxStarted = true;
                lastActivity.startActivityForResult(inboxIntent, 0);
            }
        }
    }

    /**
     * Handles one push intent: checks the action, pulls the Message, skips ids already handled,
     * records the id and reports an open, then shows in-app content or opens the url or deeplink.
     * A NullPointerException anywhere, for example from a null intent or actionString, aborts the
     * call and is logged.
     */
    public final void processIntent(String actionString, Intent theIntent) {
        try {
            Bundle data;
            String action;
            ExtremePushLogger.logDebug("u78", "Processing Intent");
            Context activity = activityRef.get();
            if (activity == null) {
                return;
            }

            data = theIntent.getExtras();
            action = theIntent.getAction();
            ExtremePushLogger.logDebug("u78", "Receive broadcast");
            Boolean processing = false;
            // The marker used by onActivityResumed for the activity's own intent: it accepts any
            // action and records the id under last_notification_push_id instead of last_push_id.
            if (actionString.equals("is_intent_from_notification")) {
                actionString = "";
                processing = true;
            }
            // An empty action accepts any intent with extras; otherwise the intent's action must
            // equal actionString exactly.
            if (actionString.isEmpty()) {
                if (data == null) {
                    ExtremePushLogger.logDebug("u78", "Process Intent: actionString is empty");
                    return;
                }
            } else if (action == null || !action.equals(actionString)) {
                ExtremePushLogger.logDebug("u78", "Process Intent: action is null or action != actionString");
                return;
            }
            Message message = data.getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
            if (message == null) {
                ExtremePushLogger.logDebug("u78", "Process Intent: message is null");
                return;
            }
            // Avoid processing the same message again
            if (message.id != null) {
                // An id equal to either stored id is a repeat and ends processing; for example
                // last_push_id "42" and an incoming "42" returns with nothing shown. A message
                // with no title, no text and non-null in-app content passes this check but is
                // neither recorded nor reported.
                if (!message.id.equals(AppUtils.getString(activity, "last_push_id", null))
                        && !message.id.equals(AppUtils.getString(activity, "last_notification_push_id", null))) {
                    // a pure inapp message has no push id saved and no action sent
                    if (!TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text) ||
                            message.inapp == null) {
                        // Writing the id before the action is queued is what stops the same
                        // message being handled twice when both the broadcast and the launch
                        // intent arrive.
                        if (processing) {
                            if (AppUtils.canAccessPreferences(activity)) {
                                SharedPreferences.Editor editor =
                                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                                editor.putString("last_notification_push_id", message.id);
                                editor.apply();
                            }
                        } else {
                            Context context = activityRef.get();
                            if (AppUtils.canAccessPreferences(context)) {
                                SharedPreferences.Editor editor =
                                        ((AppPreferences) AppUtils.getPreferenceStore(context)).edit();
                                editor.putString("last_push_id", message.id);
                                editor.apply();
                            }
                        }
                        // only send if its not already clicked
                        boolean isPushClicked = theIntent.hasExtra(
                                "ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
                        // A clicked extra means the click was already reported, so the open action
                        // with value 1 is sent only for unclicked intents.
                        if (!isPushClicked) {
                            ConnectionManager2.getInstance().enqueueAction(activity, message.id,
                                    null, 1, null,
                                    TextUtils.equals(message.type, "inbox"));
                        }
                    }
                } else {
                    // Both branches return; the checks only choose which reason is logged.
                    if (TextUtils.equals(message.id, AppUtils.getString(activity, "last_push_id", null))) {
                        ExtremePushLogger.logDebug("u78", "Process Intent: id = getLastPushId");
                        return;
                    }
                    if (TextUtils.equals(message.id,
                            AppUtils.getString(activity, "last_notification_push_id", null))) {
                        ExtremePushLogger.logDebug("u78", "Process Intent: id = getLastNotificationPushId");
                    }
                    return;
                }
            } else {
                ExtremePushLogger.logDebug("u78", "Process Intent: id = null");
                return;
            }
            if (theIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                theIntent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
            }
            theIntent.hasExtra("ie.imobile.extremepush.extras_immediate_processing");
            if (!theIntent.hasExtra("XPushAlreadyUsed") && !theIntent.hasExtra("inapp_message_broadcast")) {
                Parcel parcel = Parcel.obtain();
                message.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);

                final Message storedMessage = Message.CREATOR.createFromParcel(parcel);
                storedMessage.type = "push";
            }

            // In-app content wins and returns early, so a message with in-app content never opens
            // its url or deeplink here.
            boolean handledAsInApp = message.inapp != null && AppUtils.isInAppAvailable(activity);

            if (handledAsInApp) {
                ExtremePushLogger.logDebug("u78", "Posting inApp message");
                InAppManager.InAppEntry inapp =
                        inboxManager.new InAppEntry(message);
                inboxManager.messageQueue.offer(inapp);
                inboxManager.processQueue();
                return;
            }
            ExtremePushLogger.logDebug("u78", "ReceiveMessage" + message);
            // there is no inApp, so regular text message handling
            String text = message.text;
            // Url and deeplink are acted on only for messages with non-empty text, and a url takes
            // precedence over a deeplink.
            if (text != null && !text.isEmpty()) {
                // url handling
                String url = message.url;
                if (url != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) {
                        ExtremePushLogger.logDebug("zla", "Unable to open URL");
                    }
                } else if (message.deeplink != null) {
                    // deep link handling
                    String deeplink = message.deeplink;
                    ExtremePushLogger.logDebug("zla", "Handle as deeplink");
                    DeeplinkCallback eventListener = PushConnector.sharedInstance.eventListener;
                    if (eventListener != null) {
                        eventListener.onDeeplink(deeplink);
                    }
                }
            }
        } catch (NullPointerException e) {
            ExtremePushLogger.logDebug("u78", "process intent aborted due to null value");
        }
    }

    /**
     * Calls the inbox to refresh
     */
    public final void refreshInbox(Activity activity) {
        // With a refresh pending, the flag is cleared before queueing so repeated calls before the
        // task finishes queue only one InboxBadgeTask, which holds a weak reference to the given
        // activity; otherwise the badge is updated from stored data at once.
        if (inboxRefreshPending) {
            // prevent multiple calls
            inboxRefreshPending = false;
            ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
            Context context = activityRef.get();
            // The local reference shadows the field; the task gets the passed activity, while the
            // task's context comes from the field.
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            ConnectionManager2.InboxBadgeTask badgeTask = new ConnectionManager2.InboxBadgeTask(context);
            badgeTask.activityRef = activityRef;
            connectionManager.taskQueue.offer(badgeTask);
            connectionManager.processPendingRequests();
            return;
        }
        this.updateBadgeNumbers(new InboxBadge(new WeakReference<Activity>(activity)));
    }

    /**
     * Handles the Inbox message events.
     *
     * @param event Any InboxMessageEvent
     */
    @EventSubscriber
    public void saveInbox(InboxMessage event) {
        // Null events and empty inbox payloads are ignored, so a stored inbox is never overwritten
        // with nothing.
        if (event == null || TextUtils.isEmpty(event.mInbox)) {
            return;
        }
        String inbox = event.mInbox;
        AppUtils.saveInboxMessage(activityRef.get(), inbox);
    }

    /**
     * Method that updates the inbox badge.
     */
    @EventSubscriber
    public void updateBadgeNumbers(InboxBadge badgeEvent) {
        // Returns when the activity has been collected; findViewById returns null for layouts
        // without a badge view, and updateInboxBadge ignores null.
        Activity activeActivity = badgeEvent.mActivityHolder.get();
        if (activeActivity == null) {
            return;
        }
        TextView view = (TextView) activeActivity.findViewById(R.id.xp_inbox_badge);
        updateInboxBadge(view);

        try {
            // there is no action bar badge, so this always ends in the log below
            throw new NullPointerException();
        } catch (Exception e) {
            ExtremePushLogger.logDebug("u78", "No inbox badge to update " +
                    "in action bar");
        }
    }

    /**
     * Configuration of the PushConnector
     */
    public static final class PushConfig {
        /**
         * Hex key strings stored uppercased, written as SHARED_PUBLIC_KEYS by saveInboxPreferences
         * and passed to ConnectionManager2.init by onActivityCreated.
         */
        public final HashSet<String> publicKeys = new HashSet<>();
        public final String serverAppKey;
        public final String fallbackSenderId;
        /**
         * True whenever the sender id given to the constructor is non-empty; a null sender id
         * throws from isEmpty.
         */
        public final boolean gcmEnabled;
        public final String serverUrl;
        /**
         * Set to fixed values by the constructor and stored by savePreferences; the int timeout
         * and distance are widened to long and float when written.
         */
        public final int locationCheckTimeout;
        public final long locationUpdateTimeout;
        public final int locationDistance;
        /**
         * Beacon timing values, fixed by the constructor and written under the SHARED_BEACON_
         * keys.
         */
        public final float beaconScanTime;
        public final float beaconScanInterval;
        public final float beaconForegroundTimeout;
        public final float beaconBackgroundTimeout;
        public final float beaconForegroundScan;
        public final float beaconBackgroundScan;
        public final float beaconExitDelay;
        /**
         * Tag and impression limits go to ConnectionManager2.init; the session limit becomes
         * SessionLogStore.pendingCount, which onActivityPaused uses to cap stored sessions.
         */
        public final int tagStoreLimit;
        public final int impStoreLimit;
        public final int sessionStoreLimit;

        /**
         * Fixed to INSTANT by the constructor, so savePreferences always writes false for both
         * batching keys.
         */
        public final Batching.Mode tagBatching;

        public final Batching.Mode impBatching;

        public final boolean requestPermissions;
        public final boolean showForegroundNotifications;
        /**
         * Written as SHARED_NOTIFICATION_DOTS_ENABLED; onActivityResumed reads the stored setting
         * to choose which channel to check.
         */
        public final boolean notificationDotsEnabled = true;
        /**
         * -1 means unset, which makes updateInboxBadge keep the view's own colours.
         */
        public final int inboxBadgeBackground;
        public final int inboxBadgeForeground;
        public final String notificationChannelName;
        public final Boolean pendingRestore;
        /**
         * Fields the host app may change after construction; they take effect when the lifecycle
         * callbacks next save preferences or copy the listener.
         */
        public DeeplinkCallback listener;
        public boolean inappEnabled;
        public boolean inboxEnabled = false;
        public boolean inboxBadgeEnabled;
        public boolean deliveryReceipts;
        public String deliveryReceiptsCustom;
        // saved as the start session preference
        public boolean defaultFlag;

        /**
         * Instantiates a new config and populates with default parameters.
         *
         * @param serverKey the api key
         * @param senderId  Firebase sender id
         */
        public PushConfig(String serverKey, String senderId) {
            // Sets defaults only; nothing is written to preferences until savePreferences or
            // saveInboxPreferences runs.
            this.serverAppKey = serverKey;
            this.fallbackSenderId = senderId;
            this.inappEnabled = true;
            this.gcmEnabled = !senderId.isEmpty();
            // Written as server_url by savePreferences.
            this.serverUrl = "https://api.xtremepush.com";

            /*
             * location defaults
             */
            this.locationCheckTimeout = 30;
            // The timeout defaults to 30 and the distance to 500; savePreferences stores the
            // distance as 500.0f.
            this.locationUpdateTimeout = 30L;
            this.locationDistance = 500;
            /*
             * beacon defaults
             */
            this.beaconScanTime = 2.1f;
            // Scan, interval and timeout defaults are in the same unit as the exit delay of 13;
            // all are written as floats.
            this.beaconScanInterval = 4.0f;
            this.beaconForegroundTimeout = 4.0f;
            this.beaconBackgroundTimeout = 4.0f;
            this.beaconForegroundScan = 2.1f;
            this.beaconBackgroundScan = 2.1f;
            this.beaconExitDelay = 13f;
            /*
             * default store limits
             */
            this.tagStoreLimit = 1000;
            // All three limits default to 1000, the same defaults initializeSdk uses when reading
            // them back.
            this.impStoreLimit = 1000;
            this.sessionStoreLimit = 1000;
            /*
             * default public key
             */
            publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());

            this.tagBatching = Batching.Mode.INSTANT;
            // Both modes share one value, so tag and impression batching always match from this
            // constructor.
            this.impBatching = this.tagBatching;

            this.requestPermissions = true;
            this.showForegroundNotifications = true;
            this.inboxBadgeEnabled = true;
            this.deliveryReceipts = false;
            this.deliveryReceiptsCustom = "";
            this.inboxBadgeBackground = -1;
            this.inboxBadgeForeground = -1;
            this.notificationChannelName = "";
            this.pendingRestore = Boolean.FALSE;
        }

        /**
         * Restores the SDK from stored preferences when no instance exists; it does nothing when
         * one already exists, and returns silently for a null context or unreadable preferences.
         * Once an instance is created, ConnectionManager2 is set up from the stored batching
         * modes, keys and limits, and, when the consent check passes, beacons and location updates
         * are started.
         */
        public static void initializeSdk(Context context) {
            if (sharedInstance == null) {
                try {
                    if (context == null) {
                        ExtremePushLogger.logDebug("u78", "Context to restore PushConnector is null");
                        // Throwing only moves control to the catch, which returns without building
                        // anything.
                        throw new Exception("Context Error");
                    }
                    if (!AppUtils.canAccessPreferences(context)) {
                        throw new Exception("Context Error");
                    }
                } catch (Exception e) {
                    return;
                }
                sharedInstance = new PushConnector(context);
                // Config is written only when a config is present and no device id is stored yet;
                // savePreferences then replaces the instance just created with another new one.
                if (pushConfig != null && TextUtils.isEmpty(AppUtils.getDeviceId(context))) {
                    pushConfig.saveInboxPreferences(context);
                    pushConfig.savePreferences(context);
                }
                // A stored true maps to VISIBILITY and false or missing to INSTANT, the reverse of
                // the mapping in savePreferences.
                Batching.Mode tagBatching = AppUtils.getBoolean(context,
                        "SHARED_PROPERTY_TAG_BATCHING", false)
                        ? Batching.Mode.VISIBILITY : Batching.Mode.INSTANT;
                Batching.Mode impBatching = AppUtils.getBoolean(context,
                        "SHARED_PROPERTY_IMP_BATCHING", false)
                        ? Batching.Mode.VISIBILITY : Batching.Mode.INSTANT;

                ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
                // Reads back the set written by saveInboxPreferences, with an empty set when the
                // key is missing.
                Set<String> storedKeys = AppUtils.canAccessPreferences(context)
                        ? ((AppPreferences) AppUtils.getPreferenceStore(context))
                                .getStringSet("SHARED_PUBLIC_KEYS", new HashSet<String>())
                        : null;

                int tagStoreLimit = AppUtils.getInt(context, "SHARED_TAG_STORE_LIMIT", 1000);
                int impStoreLimit = AppUtils.getInt(context, "SHARED_IMP_STORE_LIMIT", 1000);

                connectionManager.init(context, tagBatching, impBatching, storedKeys,
                        tagStoreLimit, impStoreLimit);

                // The stored session limit caps sessions kept by onActivityPaused, defaulting to
                // 1000.
                SessionLogStore.pendingCount = AppUtils.getInt(context,
                        "SHARED_SESSION_STORE_LIMIT", 1000);

                final boolean userConsent = CoreBroadcastReceiver.b(context);

                // Beacon and location startup happen only when this check passes; otherwise
                // initialisation ends after ConnectionManager2 is set up.
                if (userConsent) {
                    // if beacons are enabled, start the beacon location receiver
                    if (AppUtils.isBeaconEnabled(context) && CoreBroadcastReceiver.a(context)) {
                        BeaconManager beaconManager = BeaconManager.getInstance();
                        BeaconLocationReceiver receiver = BeaconLocationReceiver.a();
                        // Uses the context held by sharedInstance, which the constructor sets for
                        // any context that is not an InboxActivity.
                        Context activityContext = sharedInstance.activityRef.get();
                        BeaconLocationReceiver.m = activityContext.getApplicationContext();
                        BeaconLocationReceiver.c(activityContext);
                        BeaconLocationReceiver.e();
                        receiver.f();
                        beaconManager.started = true;
                    }

                    // if Location settings are enabled, start the location helper
                    boolean isLocationEnabled = AppUtils.isLocationEnabled(context);
                    if (isLocationEnabled) {
                        Context appContext = context.getApplicationContext();
                        Intent geoHelperIntent = new Intent(appContext,
                                GeoLocationService.class);
                        geoHelperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A SecurityException from starting location updates is logged so the rest
                        // of initialisation is unaffected.
                        try {
                            GeoHelper.getInstance().start(appContext);
                        } catch (SecurityException securityException) {
                            ExtremePushLogger.logDebug("po4", "Problem starting service");
                        }
                    }
                }
            }
        }

        /**
         * stores the values of pushConfig to shared preferences
         */
        public final void savePreferences(Context activity) {
            // Writes each config value under its key, every write guarded by canAccessPreferences
            // and applied separately, and forces several options off: low-power modes, the
            // location prompt, attributions, logs, encryption, foreground sessions, immediate push
            // processing and fullscreen inbox. It ends by replacing sharedInstance, which
            // onActivityCreated relies on.
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "gcm_enabled", gcmEnabled);
            }

            boolean inapp = inappEnabled;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "inapp_enabled", inapp);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "low_power_geo", false);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                AppPreferences.PreferenceEditor editor = (AppPreferences.PreferenceEditor)
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                // False here stops the constructor's location-off prompt from showing after config
                // has been saved.
                editor.putBoolean("prompt_turn_location", false);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "low_power_beacons", false);
            }

            // fallback sender id is stored to be restored if the SDK is automatically restored
            if (AppUtils.canAccessPreferences(activity)) {
                // Kept so onActivityCreated can compare it with the sender id resource when no
                // sender_id is stored.
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "fallback_sender_id", this.fallbackSenderId);
            }

            // The int timeout is widened to long, so it must be read back as a long.
            long checkTimeout = this.locationCheckTimeout;
            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putLong("location_check_timeout", checkTimeout);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putLong("location_update_timeout", this.locationUpdateTimeout);
                editor.apply();
            }

            // Example: the default 500 is stored as 500.0f and must be read back as a float.
            float distance = this.locationDistance;
            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("location_distance", distance);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_SCAN_TIME", this.beaconScanTime);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_SCAN_INTERVAL", this.beaconScanInterval);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", this.beaconForegroundTimeout);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_FOREGROUND_SCAN", this.beaconForegroundScan);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", this.beaconBackgroundTimeout);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_BACKGROUND_SCAN", this.beaconBackgroundScan);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putFloat("SHARED_BEACON_EXIT_DELAY", this.beaconExitDelay);
                editor.apply();
            }

            // Attribution
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_ATTRIBUTIONS_ENABLED", false);
            }

            // data task queue
            boolean propertyTagBatching = this.tagBatching == Batching.Mode.VISIBILITY;
            // Only VISIBILITY is stored as true; initializeSdk maps true back to VISIBILITY.
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_PROPERTY_TAG_BATCHING", propertyTagBatching);
            }

            boolean propertyImpBatching = this.impBatching == Batching.Mode.VISIBILITY;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_PROPERTY_IMP_BATCHING", propertyImpBatching);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putInt("SHARED_TAG_STORE_LIMIT", this.tagStoreLimit);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putInt("SHARED_IMP_STORE_LIMIT", this.impStoreLimit);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor = ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putInt("SHARED_SESSION_STORE_LIMIT", this.sessionStoreLimit);
                editor.apply();
            }

            // Server url
            if (AppUtils.canAccessPreferences(activity)) {
                AppPreferences.PreferenceEditor editor = (AppPreferences.PreferenceEditor)
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putString("server_url", this.serverUrl);
                editor.apply();
            }

            // Sdk credentials
            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "server_app_key", this.serverAppKey);
            }

            // logs disabled
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "shared_logs_enabled", false);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_ENCRYPTED_MESSAGES_ENABLED", false);
            }

            // log events disabled
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "shared_log_intents_enabled", false);
            }

            boolean startSession = this.defaultFlag;
            // defaultFlag is false unless the host sets it, so session starts stay off by default.
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_START_SESSION_ENABLED", startSession);
            }
            // Foreground session always disabled
            if (AppUtils.canAccessPreferences(activity)) {
                // With this false, onApplicationStart marks session starts when
                // SHARED_START_SESSION_ENABLED is true.
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_START_FOREGROUND_SESSION_ENABLED", false);
            }

            // Runs after the session keys are written and before the notification and inbox
            // display keys.
            AppUtils.syncSettings(activity);

            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_IMMEDIATE_PUSH_PROCESSING", false);
            }
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", this.showForegroundNotifications);
            }
            if (AppUtils.canAccessPreferences(activity)) {
                AppPreferences.PreferenceEditor editor = (AppPreferences.PreferenceEditor)
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putString("SHARED_NOTIFICATION_CHANNEL_NAME", this.notificationChannelName);
                editor.apply();
            }
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_INBOX_FULLSCREEN", false);
            }

            // Each call constructs a new instance, which registers itself with ActivityTracker
            // again when given an activity that is not the inbox.
            sharedInstance = new PushConnector(activity);
        }

        /**
         * stores the inbox related values of pushConfig to shared preferences
         */
        public final void saveInboxPreferences(Context activity) {
            // Writes the inbox, badge, delivery receipt, permission and public key settings, and
            // clears several string preferences. It also forces the geo, beacon and debug flags
            // off; it runs on every non-excluded activity creation.
            if (activity != null) {
                appContextRef = new WeakReference<>(activity.getApplicationContext());
            }
            boolean flag = inboxEnabled;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_INBOX_ENABLED", flag);
            }

            String inboxIcon = null;
            if (AppUtils.canAccessPreferences(activity)) {
                // A null value is written for the inbox icon, so onActivityStarted's icon lookup
                // depends on what that helper stores for null.
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_INBOX_ICON", inboxIcon);
            }

            flag = inboxBadgeEnabled;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_INBOX_BADGE_ENABLED", flag);
            }

            flag = deliveryReceipts;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_ENABLE_DELIVERY_RECEIPTS", flag);
            }

            String stringPref = deliveryReceiptsCustom;
            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM",
                        stringPref);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor =
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                // -1 from the defaults is stored as-is and read by updateInboxBadge as unset.
                editor.putInt("SHARED_INBOX_BADGE_BACKGROUND", inboxBadgeBackground);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor =
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putInt("SHARED_INBOX_BADGE_FOREGROUND", inboxBadgeForeground);
                editor.apply();
            }

            // logs disabled
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_DEBUG_ENABLED", false);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_NOTIFICATION_ACTIVITY", null);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity), "SHARED_ICON", null);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_WEAR_NOTIFICATION_BACKGROUND", null);
            }

            // Falsify GEO_ENABLED
            if (AppUtils.canAccessPreferences(activity)) {
                AppPreferences.PreferenceEditor editor = (AppPreferences.PreferenceEditor)
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putBoolean("geo_enabled", false);
                editor.apply();
            }

            // Falsify BEACON_ENABLED
            if (AppUtils.canAccessPreferences(activity)) {
                AppPreferences.PreferenceEditor editor = (AppPreferences.PreferenceEditor)
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                editor.putBoolean("beacon_enabled", false);
                editor.apply();
            }

            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_REQUEST_PERMISSIONS", this.requestPermissions);
            }

            if (AppUtils.canAccessPreferences(activity)) {
                SharedPreferences.Editor editor =
                        ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                // The whole key set is replaced on each save, so keys removed from publicKeys also
                // disappear from preferences.
                editor.putStringSet("SHARED_PUBLIC_KEYS", this.publicKeys);
                editor.apply();
            }

            if (!TextUtils.isEmpty(null) && AppUtils.canAccessPreferences(activity)) {
                SharedPreferencesHelper.saveStringPreference(
                        (AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_INBOX_UNAVAILABLE_MESSAGE", null);
            }
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_DEFAULT_GEO_XMPP", false);
            }
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_DEFAULT_BEACON_XMPP", false);
            }

            flag = notificationDotsEnabled;
            if (AppUtils.canAccessPreferences(activity)) {
                BooleanPrefs.saveBooleanPreference((AppPreferences) AppUtils.getPreferenceStore(activity),
                        "SHARED_NOTIFICATION_DOTS_ENABLED", flag);
            }
        }
    }

    // lifecycle callbacks
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Builds a log line from the activity's class name and task id, returns for excluded
         * activities, saves inbox preferences and updates the stored sender id. The first
         * creation, or any while sdkReady is false, saves all preferences (creating
         * sharedInstance) and initialises ConnectionManager2 from PushConfig; later creations only
         * track the activity and copy the listener. pushConfig must be set before any non-excluded
         * activity is created, since it is used unchecked.
         */
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String jch = "onActivityCreated" + "\n" + "ActivityName" + "\t" +
                    ":" + "\t" + activity.getLocalClassName() + "\n" + "task" + "\t" + ":" + "" +
                    "\t" + activity.getTaskId();
            if (excludedActivities != null) {
                if (excludedActivities.contains(activity.getClass().getSimpleName())) {
                    ExtremePushLogger.logDebug("u78", jch + "\n" +
                            "This activity is excluded from XPush");
                    return;
                }
            }
            ExtremePushLogger.logDebug("u78", jch);
            PushConfig pushConfig = PushConnector.pushConfig;
            pushConfig.saveInboxPreferences(activity);
            try {
                // getIdentifier returns 0 when the resource is absent, so apps without it skip the
                // sender update.
                int senderPref = activity.getResources().getIdentifier(
                        "gcm_defaultSenderId", "string", activity.
                                getPackageName());
                if (senderPref != 0) {
                    String gcmSenderId =
                            (activity.getResources().getString(
                                    activity.getResources()
                                            .getIdentifier("gcm_defaultSenderId", "string",
                                                    activity.getPackageName())));
                    // The stored sender_id wins, then fallback_sender_id, then "". Example:
                    // resource "123" with nothing stored compares with "" and differs, so senderId
                    // becomes "123" and is saved; on the next launch both match and nothing is
                    // written.
                    String storedFallbackSenderId = AppUtils.getString(activity,
                            "sender_id", AppUtils.getString(activity,
                                    "fallback_sender_id", ""));
                    if (!gcmSenderId.equals(storedFallbackSenderId)) {
                        senderId = gcmSenderId;
                        if (AppUtils.canAccessPreferences(activity)) {
                            AppPreferences.PreferenceEditor storePref = (AppPreferences.PreferenceEditor)
                                    ((AppPreferences) AppUtils.getPreferenceStore(activity)).edit();
                            storePref.putString("sender_id", gcmSenderId);
                            storePref.apply();
                        }
                    }
                }
            } catch (Exception ex) {
                ExtremePushLogger.logDebug("TAG",
                        "Set sender from JSON failed with error " + ex.getMessage());
            }

            // Both conditions are needed: sdkReady alone could be true while sharedInstance is
            // null, and the else branch then creates the instance and sets the flag.
            if (sharedInstance != null && sdkReady) {
                ActivityTracker.getInstance().startActivity(activity);
                if (!pushConfig.gcmEnabled && !pushConfig.inappEnabled) {
                    boolean inboxEnabled = pushConfig.inboxEnabled;
                }

                DeeplinkCallback listener = pushConfig.listener;
                if (listener != null) {
                    sharedInstance.eventListener = listener;
                }
            } else {
                // Saving the preferences creates the shared instance
                pushConfig.savePreferences(activity);

                // Unlike initializeSdk, the values come straight from PushConfig rather than from
                // preferences.
                ConnectionManager2.getInstance().init(activity, pushConfig.tagBatching,
                        pushConfig.impBatching, pushConfig.publicKeys, pushConfig.tagStoreLimit,
                        pushConfig.impStoreLimit);

                SessionLogStore.pendingCount = pushConfig.sessionStoreLimit;

                // Set only after savePreferences and init, so later creations take the first
                // branch and skip this setup.
                PushConnector.sdkReady = true;

                ActivityTracker.getInstance().startActivity(activity);

                // sharedInstance is non-null here because savePreferences assigned it just above.
                DeeplinkCallback listener = pushConfig.listener;
                if (listener != null) {
                    sharedInstance.eventListener = listener;
                }
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Updates the inbox badge and button on the activity, applies any cached launch
            // intent, fires the foreground notice when this is the first started activity, adds
            // the activity to the started list, and starts an inbox refresh task. sharedInstance
            // is used unchecked, so onActivityCreated must have run first.
            String jch = "onActivityStarted" + "\n" + "ActivityName" + "\t" + ":"
                    + "\t" + activity.getLocalClassName() + "\n" + "task" + "\t"
                    + ":" + "\t" + activity.getTaskId();
            if (excludedActivities != null) {
                if (excludedActivities.contains(activity.getClass().getSimpleName())) {
                    ExtremePushLogger.logDebug("u78", jch + "\n" +
                            "This activity is excluded from XPush");
                    return;
                }
            }
            ExtremePushLogger.logDebug("u78", jch);

            // inbox added
            TextView view = (TextView) activity.findViewById(R.id.xp_inbox_badge);
            sharedInstance.updateInboxBadge(view);
            ImageButton inboxImageButton = (ImageButton) activity.findViewById(R.id.xp_inbox_button);
            PushConnector instance = sharedInstance;
            WeakReference<Activity> activityReference = new WeakReference<>(activity);
            if (inboxImageButton != null) {
                if (instance.activityRef.get() != null) {
                    Resources resources = instance.activityRef.get().getResources();
                    // The stored icon name is looked up as a drawable, then as a mipmap, and a
                    // colour resource with the same name tints the button. Example: "ic_inbox"
                    // uses drawable ic_inbox if present, else mipmap ic_inbox, and a colour named
                    // ic_inbox if one exists.
                    if (AppUtils.getString(instance.activityRef.get(),
                            "SHARED_INBOX_ICON", null) != null) {
                        int xp_inbox_icon = resources
                                .getIdentifier(AppUtils.getString(
                                        instance.activityRef.get(), "SHARED_INBOX_ICON",
                                        null), "drawable", instance.activityRef.get()
                                        .getPackageName());
                        if (xp_inbox_icon == 0) {
                            // Ensure mipmap icons are recognized
                            xp_inbox_icon = resources
                                    .getIdentifier(AppUtils.getString(
                                            instance.activityRef.get(),
                                            "SHARED_INBOX_ICON", null), "mipmap",
                                            instance.activityRef.get().getPackageName());
                        }
                        // When neither lookup finds a resource, the button keeps the image from
                        // its layout.
                        if (xp_inbox_icon != 0) {
                            inboxImageButton.setImageResource(xp_inbox_icon);
                        }

                        // Colour Filter check
                        int xp_inbox_icon_colour_filter = resources.getIdentifier(AppUtils
                                .getString(instance.activityRef.get(),
                                        "SHARED_INBOX_ICON", null),
                                "color", instance.activityRef.get().getPackageName());
                        if (xp_inbox_icon_colour_filter != 0) {
                            inboxImageButton.setColorFilter(resources
                                    .getColor(xp_inbox_icon_colour_filter));
                        }
                    }
                    // Inbox on click listener
                    inboxImageButton.setOnClickListener(
                            new ActivityClickListener(instance, activityReference)
                    );
                }
            }
            // A cached intent carrying a push message becomes the activity's intent, so
            // onActivityResumed's processIntent sees it; any other cached intent is handled as an
            // activity result. It is cleared after use so it is applied once.
            Intent cachedLaunchIntent = AppUtils.pendingLaunchIntent;
            if (cachedLaunchIntent != null) {
                if (cachedLaunchIntent.hasExtra
                        ("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                    activity.setIntent(AppUtils.pendingLaunchIntent);
                } else {
                    // is mock
                    sharedInstance.handleActivityResult(AppUtils.pendingLaunchIntent);
                }
                AppUtils.pendingLaunchIntent = null;
            }

            ExtremePushLogger.logDebug("u78", "onStart");
            ActivityTracker tracker = ActivityTracker.getInstance();
            ArrayList<ActivityTracker.AppStateListener> listeners = tracker.listeners;
            ArrayList<Activity> startedActivities = tracker.startedActivities;
            // Only the move from no started activity to one fires the foreground notice. Example:
            // A starts (list empty, notice sent), then B starts on top (list holds A, no notice).
            if (startedActivities.isEmpty()) {
                if (listeners != null) {
                    try {
                        // Iterating a copy lets a listener change the real list during its
                        // callback; a ConcurrentModificationException is still swallowed.
                        for (ActivityTracker.AppStateListener listener : new ArrayList<>(listeners)) {
                            if (listener != null) {
                                listener.onApplicationForeground(activity);
                            }
                        }
                    } catch (ConcurrentModificationException e) {
                    }
                }
            }
            // Added after the emptiness check so that check reflects the state before this
            // activity started.
            startedActivities.add(activity);

            WeakReference<Activity> localActivityRef = new WeakReference<>(activity);

            // An error while starting the task is logged instead of breaking onStart.
            if (sharedInstance != null) {
                AsyncTask<Void, Void, Void> asyncTask = new InboxRefreshTask(localActivityRef);
                try {
                    asyncTask.execute();
                } catch (Exception e) {
                    ExtremePushLogger.logDebug("u78", "Error executing " +
                            "task: " + e.getMessage());
                }
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Runs most per-screen work: applies a cached launch intent, ensures notification
            // channels, restores or resets in-app dialogs, re-queues a pending in-app message,
            // fetches the inbox when stale, re-registers the receiver and drains queued intents,
            // starts session logging, processes the activity's own intent, sends a pending session
            // start, and regenerates missing encryption keys.
            String jch = "onActivityResumed" + "\n" + "ActivityName" + "\t" + ":" +
                    "\t" + activity.getLocalClassName() + "\n" + "task" + "\t" + ":" + "\t"
                    + activity.getTaskId();
            if (excludedActivities != null) {
                if (excludedActivities.contains(activity.getClass().getSimpleName())) {
                    ExtremePushLogger.logDebug("u78", jch + "\n" +
                            "This activity is excluded from XPush");
                    return;
                }
            }

            ExtremePushLogger.logDebug("u78", jch);

            Intent cachedLaunchIntent = AppUtils.pendingLaunchIntent;
            if (cachedLaunchIntent != null) {
                if (cachedLaunchIntent.hasExtra
                        ("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                    activity.setIntent(AppUtils.pendingLaunchIntent);
                }

                // Only intents marked new_intent_from_inbox are treated as activity results here,
                // unlike onActivityStarted, which handles every cached intent without a push
                // message that way.
                if (AppUtils.pendingLaunchIntent.hasExtra("new_intent_from_inbox")) {
                    sharedInstance.handleActivityResult(AppUtils.pendingLaunchIntent);
                }

                AppUtils.pendingLaunchIntent = null;
            }

            PushConnector instance = sharedInstance;
            InAppManager inAppManager = instance.inboxManager;
            ExtremePushLogger.logDebug("u78", "onResume");
            // Skipped when the app uses its own channel; otherwise the channel checked depends on
            // whether notification dots are enabled, and both cases call createChannels when that
            // channel is missing.
            if (!AppUtils.getBoolean(activity, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
                if (AppUtils.areNotificationDotsEnabled(activity)) {
                    if (!NotificationChannels.channelExists(activity, "xp_default_channel")) {
                        NotificationChannels.createChannels(activity);
                    }
                } else if (!NotificationChannels.channelExists(activity, "xp_nd_channel")) {
                    NotificationChannels.createChannels(activity);
                }
            }
            if (AppUtils.isInAppSupported(activity) || AppUtils.isInAppAvailable(activity)) {
                inAppManager.activityRef = new WeakReference<>(activity);
                activity.isInMultiWindowMode();
                // The same activity class as the last paused one shows again a dialog that was
                // showing at pause, if none is attached yet; a different class resets the dialog
                // state so a paused dialog is not carried to another screen.
                if (TextUtils.equals(inAppManager.lastActivityName, activity.getClass().getName())) {
                    // same activity resumed: show again the dialog that was paused
                    if (InAppManager.pausedFromManager) {
                        InAppManager.pausedFromManager = false;
                        if (inAppManager.findDialog(activity) == null) {
                            Message pausedMessage = inAppManager.pausedMessage;
                            if (pausedMessage != null && !inAppManager.showing) {
                                inAppManager.showing = true;
                                inAppManager.showMessage(activity, pausedMessage, true);
                            }
                        } else {
                            inAppManager.showing = true;
                        }
                    }
                } else {
                    InAppDialog.reset();
                    InAppManager.pausedFromManager = false;
                    inAppManager.showing = false;
                }
                // The paused message is dropped in every case, then the queue is processed against
                // this activity.
                inAppManager.pausedMessage = null;
                inAppManager.processQueue();
                EventBus.getInstance().subscribe(inAppManager);
                if (instance.webViewActionHandled && instance.pendingInAppMessage != null) {
                    try {
                        // re-encode the url parameter of the inapp link
                        String inapp = new JSONObject(instance.pendingInAppMessage.toJson()).getString("inapp");
                        // When "&url=" is present, urlIndex points just past its five characters.
                        // When absent, urlIndex is the end of the text, so the inapp stays as it is.
                        int urlIndex = inapp.contains("&url=") ? inapp.indexOf("&url=") + 5 : inapp.length();
                        // Decoding before encoding keeps an already encoded value from being
                        // encoded twice. Example: "x?p=1&url=a/b" becomes "x?p=1&url=a%2Fb", and
                        // "a%2Fb" decodes to "a/b" and encodes back to "a%2Fb". A decode error is
                        // logged and the message is queued unchanged.
                        String encodedUrl = URLEncoder.encode(URLDecoder.decode(inapp.substring(urlIndex), "utf-8"),
                                "utf-8");
                        String newInapp = inapp.substring(0, urlIndex) + encodedUrl;
                        instance.pendingInAppMessage.setInapp(newInapp);
                    } catch (Exception e) {
                        ExtremePushLogger.logDebug("u78", e.toString());
                    }
                    Message pendingMessage = instance.pendingInAppMessage;
                    // Clearing both fields after queueing shows the message once, on the first
                    // resume after the web-view result.
                    inAppManager.messageQueue.offer(inAppManager.new InAppEntry(pendingMessage));
                    inAppManager.processQueue();
                    instance.webViewActionHandled = false;
                    instance.pendingInAppMessage = null;
                }
            }
            // The inbox screen never becomes activityRef, so later work keeps targeting the app's
            // own activity.
            if (!activity.getClass().getName().equals(InboxActivity.class.getName())) {
                instance.activityRef = new WeakReference<>(activity);
            }
            EventBus.getInstance().subscribe(instance);
            // Runs only on the resume after onApplicationStart set inboxEnabled, and only when the
            // stored inbox flag is true. Times are in seconds. The inbox is stale when lastUpdated
            // plus the interval is before now, or lastUpdated is in the future. Example: 1000 +
            // 259200 = 260200, before a now of 260201, so it is stale; a never-updated inbox (0)
            // is always stale.
            if (instance.inboxEnabled && AppUtils.getBoolean(instance.activityRef.get(), "SHARED_INBOX_ENABLED",
                    false)) {
                Context context = instance.activityRef.get();
                boolean inboxExpired = false;
                if (AppUtils.canAccessPreferences(context)) {
                    long lastUpdated = AppUtils.getLong(context, "SHARED_INBOX_LAST_UPDATED", 0L);
                    inboxExpired = AppUtils.getLong(context, "SHARED_INBOX_INVALIDATION_INTERVAL", 259200L)
                            + lastUpdated < System.currentTimeMillis() / 1000L
                            || lastUpdated > System.currentTimeMillis() / 1000L;
                }
                // The debug flag forces a fetch even when the inbox is fresh.
                if (inboxExpired || AppUtils.getBoolean(instance.activityRef.get(), "SHARED_DEBUG_ENABLED", false)) {
                    ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
                    Context inboxContext = instance.activityRef.get();
                    connectionManager.taskQueue.offer(new ConnectionManager2.InboxFetchTask(inboxContext));
                    connectionManager.processPendingRequests();
                }
            }
            // Cleared on every resume so the fetch check runs only once per app start.
            instance.inboxEnabled = false;
            if (instance.badgeRefreshNeeded) {
                instance.refreshInbox(activity);
            }
            instance.badgeRefreshNeeded = false;
            AppUtils.setActivityState(activity, true);
            AppUtils.syncSettings(activity);
            // Any existing receiver is unregistered before a new one is made, so at most one is
            // registered; queued intents are processed before the new registration.
            if (AppUtils.isInAppSupported(activity) || AppUtils.isInAppAvailable(activity)) {
                Context applicationContext = activity.getApplicationContext();
                if ((AppUtils.isInAppSupported(applicationContext) || AppUtils.isInAppAvailable(applicationContext))
                        && instance.coreReceiver != null) {
                    applicationContext.getApplicationContext().unregisterReceiver(instance.coreReceiver);
                    instance.coreReceiver = null;
                }
                Context receiverContext = activity.getApplicationContext();
                IntentFilter filter = new IntentFilter();
                instance.coreReceiver = new ConnectorReceiver(instance);
                // poll removes each intent as it is handled, so the loop ends once the queue is
                // empty.
                while (pendingIntents.size() > 0) {
                    ExtremePushLogger.logDebug("u78", "Processing message queue");
                    instance.processIntent("ie.imobile.extremepush.action_message", pendingIntents.poll());
                }
                filter.addAction("ie.imobile.extremepush.action_message");
                filter.addAction("ie.imobile.extremepush.register_on_server_please");
                // 4: receiver not exported
                ReceiverCompat.registerReceiver(receiverContext, instance.coreReceiver, filter, 4);
            }
            paused = false;
            Context applicationContext = activity.getApplicationContext();
            // Only the first resume while sessionStarted is false stores a new context, passes the
            // loaded events to saveEvents (when not busy), and stamps sessionStart in
            // milliseconds.
            if (!SessionLogStore.sessionStarted) {
                WeakReference<Context> reference = new WeakReference<>(applicationContext);
                SessionLogStore.contextRef = reference;
                SessionLogStore.sessionStarted = true;
                if (!SessionLogStore.busy && reference.get() != null) {
                    TreeMap<Long, String> events = SessionLogStore.loadEvents(reference);
                    SessionLogStore.saveEvents(reference, new TreeMap<>(), events, null, 1);
                }
                SessionLogStore.sessionStart = System.currentTimeMillis();
            }
            // The activity's own launch intent is checked as a notification tap; processIntent's
            // stored ids stop it being handled again on later resumes.
            if (AppUtils.isInAppSupported(activity) || AppUtils.isInAppAvailable(activity)) {
                instance.processIntent("is_intent_from_notification", activity.getIntent());
            }
            // The flag is cleared after queueing, so each foreground or start notice sends one
            // session start event.
            if (sessionStartPending) {
                ExtremePushLogger.logDebug("u78", "sessionStart flag true, so sending sessionStart event");
                ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
                connectionManager.taskQueue.offer(new ConnectionManager2.SessionStartTask(
                        connectionManager.contextHolder));
                connectionManager.processPendingRequests();
                sessionStartPending = false;
            }
            if (AppUtils.isBeaconEnabled(activity)) {
                BeaconManager beaconManager = BeaconManager.getInstance();
                // Queues code 3 on resume, matching code 2 queued on pause, then points the
                // manager at the application context and a Handler on this thread's looper.
                beaconManager.eventQueue.add(Pair.create(Integer.valueOf(3), new BeaconEvent("", null, null)));
                beaconManager.processEvents();
                BeaconManager resumedManager = BeaconManager.getInstance();
                resumedManager.contextRef = new WeakReference<>(activity.getApplicationContext());
                resumedManager.handler = new Handler();
            }
            try {
                // Marks the intent as used; processIntent checks this extra.
                activity.getIntent().putExtra("XPushAlreadyUsed", true);
            } catch (Exception e) {
                ExtremePushLogger.logDebug("u78", "Error adding extra to intent");
            }
            if (GeoHelper.restartPending) {
                GeoHelper.restartPending = false;
                GeoHelper.getInstance().restart();
            }
            // Regenerated when either key is empty, though storeEncryptionKeys only acts while
            // encrypted messages are enabled.
            if (TextUtils.isEmpty(AppUtils.getString(activity.getApplicationContext(), "SHARED_PUSH_PRIVATE", null))
                    || TextUtils.isEmpty(AppUtils.getString(activity.getApplicationContext(),
                    "SHARED_PUSH_PUBLIC", null))) {
                instance.storeEncryptionKeys();
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            // Unsubscribes handlers, records the dialog and activity name for onActivityResumed,
            // writes the current session record, queues a beacon event, and sets paused so
            // onActivityStopped knows a pause came first.
            String jch = "onActivityPaused" + "\n" + "ActivityName" + "\t" + ":" +
                    "\t" + activity.getLocalClassName() + "\n" + "task" + "\t" + ":" + "\t"
                    + activity.getTaskId();
            if (excludedActivities != null) {
                if (excludedActivities.contains(activity.getClass().getSimpleName())) {
                    ExtremePushLogger.logDebug("u78", jch + "\n" +
                            "This activity is excluded from XPush");
                    return;
                }
            }
            ExtremePushLogger.logDebug("u78", jch);
            PushConnector instance = sharedInstance;
            InAppManager inAppManager = instance.inboxManager;
            ExtremePushLogger.logDebug("u78", "onPause");
            EventBus.getInstance().unsubscribe(instance);
            if (AppUtils.isInAppSupported(activity) || AppUtils.isInAppAvailable(activity)) {
                // Compared with the next resumed activity's class to decide whether a paused
                // dialog is shown again.
                inAppManager.lastActivityName = activity.getClass().getName();
                inAppManager.showing = false;
                WeakReference<Activity> lastActivityRef = inAppManager.activityRef;
                if (lastActivityRef != null) {
                    lastActivityRef.clear();
                }
                // pausedFromManager becomes true only when a dialog for this activity was showing,
                // and only then is its message kept for redisplay.
                inAppManager.currentDialog = inAppManager.findDialog(activity);
                if (inAppManager.currentDialog != null) {
                    ExtremePushLogger.logDebug("ax7", "pause function called from manager");
                    if (InAppDialog.isShowing()) {
                        InAppDialog.wasShowing = true;
                    } else {
                        InAppDialog.wasShowing = false;
                        InAppDialog.redisplayPending = false;
                    }
                    InAppManager.pausedFromManager = InAppDialog.wasShowing;
                    if (InAppManager.pausedFromManager) {
                        inAppManager.pausedMessage = InAppDialog.currentMessage;
                    }
                }
                EventBus.getInstance().unsubscribe(inAppManager);
            }
            // store the session that just ended
            Context applicationContext = activity.getApplicationContext();
            // Removes only the oldest session when the count is above pendingCount, then adds one.
            // Example: with limit 1000, 1001 stored drops to 1000 and rises back to 1001, so the
            // store holds at most one more than the limit.
            SessionLogStore.contextRef = new WeakReference<>(applicationContext);
            TreeMap<Long, String> events = SessionLogStore.loadEvents(SessionLogStore.contextRef);
            if (events.size() > SessionLogStore.pendingCount) {
                events.remove(new TreeSet<>(events.keySet()).first());
            }
            JSONObject session = new JSONObject();
            try {
                // Start and length are in seconds; the record is keyed by the start, so while
                // sessionStart is unchanged each pause overwrites the same entry with a longer
                // length.
                session.put("start", SessionLogStore.sessionStart / 1000L);
                session.put("length", (System.currentTimeMillis() - SessionLogStore.sessionStart) / 1000L);
                session.put("user_id", AppUtils.getUserId(applicationContext));
                // user_tmp is added only for a non-empty user id that differs from the default.
                if (!AppUtils.getUserId(applicationContext).equals(AppUtils.getDefaultUserId(applicationContext))
                        && !AppUtils.getUserId(applicationContext).equals("")) {
                    session.put("user_tmp", "1");
                }
            } catch (JSONException e) {
                ExtremePushLogger.logException("gr6", e);
            }
            events.put(SessionLogStore.sessionStart / 1000L, session.toString());
            SessionLogStore.saveEvents(SessionLogStore.contextRef, events, null, null, 0);
            if (AppUtils.isBeaconEnabled(activity)) {
                BeaconManager beaconManager = BeaconManager.getInstance();
                beaconManager.eventQueue.add(Pair.create(Integer.valueOf(2), new BeaconEvent("", null, null)));
                beaconManager.processEvents();
            }
            // In multi-window mode a paused activity stays visible, so its state is kept; a later
            // stop clears it if the pause flag is still set.
            if (!activity.isInMultiWindowMode()) {
                AppUtils.setActivityState(activity, false);
            }
            paused = true;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            // Removes the activity from the started list and fires the background notice when none
            // remain. After a pause it marks the activity inactive and unregisters the receiver.
            // It then drops the stopped activity's dialog entry and dismisses the current dialog.
            String jch = "onActivityStopped" + "\n" + "ActivityName" + "\t" + ":" +
                    "\t" + activity.getLocalClassName() + "\n" + "task" + "\t" + ":" + "\t"
                    + activity.getTaskId();
            if (excludedActivities != null) {
                if (excludedActivities.contains(activity.getClass().getSimpleName())) {
                    ExtremePushLogger.logDebug("u78", jch + "\n" +
                            "This activity is excluded from XPush");
                    return;
                }
            }
            ExtremePushLogger.logDebug("u78", jch);

            PushConnector instance = sharedInstance;
            ExtremePushLogger.logDebug("u78", "onStop");
            ActivityTracker tracker = ActivityTracker.getInstance();
            ArrayList<ActivityTracker.AppStateListener> listeners = tracker.listeners;
            ArrayList<Activity> startedActivities = tracker.startedActivities;
            // Removal runs before the check, so stopping the last started activity fires
            // onApplicationBackground exactly when the list becomes empty.
            startedActivities.remove(activity);
            if (startedActivities.isEmpty() && listeners != null) {
                try {
                    for (ActivityTracker.AppStateListener listener : new ArrayList<>(listeners)) {
                        if (listener != null) {
                            listener.onApplicationBackground();
                        }
                    }
                } catch (ConcurrentModificationException e) {
                }
            }
            // Runs only when a pause came before this stop with no resume in between; the flag is
            // then cleared for the next cycle.
            if (paused) {
                AppUtils.setActivityState(activity, false);
                Context applicationContext = activity.getApplicationContext();
                if ((AppUtils.isInAppSupported(applicationContext) || AppUtils.isInAppAvailable(applicationContext))
                        && instance.coreReceiver != null) {
                    applicationContext.getApplicationContext().unregisterReceiver(instance.coreReceiver);
                    instance.coreReceiver = null;
                }
            }
            paused = false;
            if (AppUtils.isInAppSupported(activity) || AppUtils.isInAppAvailable(activity)) {
                InAppManager inAppManager = instance.inboxManager;
                // drop the dialog entry of the stopped activity
                Pair<WeakReference<Activity>, InAppDialog> match = null;
                // Removing after the loop, with break, avoids changing the list while iterating
                // it; only the first matching entry is dropped.
                for (Pair<WeakReference<Activity>, InAppDialog> pair : inAppManager.dialogs) {
                    Activity dialogActivity = pair.first.get();
                    ExtremePushLogger.logDebug(InAppManager.class.getSimpleName(), activity.getClass().getName());
                    if (activity.equals(dialogActivity)) {
                        match = pair;
                        break;
                    }
                }
                if (match != null) {
                    inAppManager.dialogs.remove(match);
                }
                // The dialog is dismissed and its state reset even when it belongs to another
                // activity.
                InAppDialog currentDialog = inAppManager.currentDialog;
                if (currentDialog != null) {
                    ExtremePushLogger.logDebug("ax7", "dismiss function called from manager");
                    currentDialog.dialog.dismiss();
                    inAppManager.currentDialog = null;
                    InAppDialog.reset();
                }
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        /**
         * Removes the activity from ActivityTracker's created list and fires onApplicationStop
         * when that list becomes empty; listeners are iterated over a copy, as in the start and
         * stop callbacks.
         */
        @Override
        public final void onActivityDestroyed(Activity activity) {
            String jch = "onActivityDestroyed" + "\n" + "ActivityName"
                    + "\t" + ":" + "\t" + activity.getLocalClassName() + "\n" + "task" + "\t" + ":" + "" +
                    "\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains
                    (activity.getClass().getSimpleName())) {
                ExtremePushLogger.logDebug("u78", jch + "\n" +
                        "This activity is excluded from XPush");
                return;
            }
            ExtremePushLogger.logDebug("u78", jch);

            ExtremePushLogger.logDebug("u78", "onDestroy");
            ActivityTracker tracker = ActivityTracker.getInstance();
            ArrayList<ActivityTracker.AppStateListener> listeners = tracker.listeners;
            ArrayList<Activity> createdActivities = tracker.createdActivities;
            createdActivities.remove(activity);
            if (createdActivities.isEmpty() && listeners != null) {
                try {
                    for (ActivityTracker.AppStateListener listener : new ArrayList<>(listeners)) {
                        if (listener != null) {
                            listener.onApplicationStop();
                        }
                    }
                } catch (ConcurrentModificationException e) {
                }
            }
        }
    }
}
