/*
 * Keeps one shared manager that queues network tasks and runs them on a dedicated background
 * HandlerThread. Callers offer Task2 subclasses into taskQueue and then call
 * processPendingRequests, which posts queueRunner to that thread; the runner takes and executes
 * tasks until the queue is empty or running is false. Most tasks build an okhttp POST to a path
 * under the stored base URL and enqueue it on PushApiClient.client, with an ErrorCallback wrapping
 * a response handler. Device-update retries use a second queue, pendingTasks, moved into taskQueue
 * one at a time under the queueBusy flag. init must run before tag or impression tasks, because it
 * sets appContext and the offline queues their failure paths requeue into.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import ie.imobile.extremepush.api.model.ImpressionItem;
import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.TagItem;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectionManager2 {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static ConnectionManager2 instance;
    /**
     * Raw-typed queue whose elements queueRunner casts to Task2, so only Task2 objects may be
     * offered here.
     */
    public final LinkedBlockingQueue taskQueue;
    /**
     * Started in the constructor; its looper is the one queueRunner is posted to, so every queued
     * task executes on this thread.
     */
    public final HandlerThread apiThread;
    /**
     * Set when a pendingTasks entry is moved into taskQueue; tasks that finish without sending
     * clear it before draining again. queueRetry starts a drain only while it is false.
     */
    public boolean queueBusy;
    /**
     * Loop condition of queueRunner. init clears it when no device token is stored, and nothing in
     * this class sets it back to true.
     */
    public boolean running = true;
    /**
     * RetryTasks waiting their turn; drainPendingTasks moves them into taskQueue one per call.
     */
    public final ArrayDeque<Task2> pendingTasks =  new ArrayDeque<Task2>();
    public Context appContext;
    public OfflineQueue<TagItem> tagQueue;
    /**
     * Each posted run keeps taking tasks until the queue is empty; extra posts made while tasks
     * were queued find the queue empty and return at once.
     */
    public final Runnable queueRunner = new Runnable() {
        public void run() {
            // Reads the queue through getInstance() rather than this; with the single shared
            // instance both name the same queue.
            while (!getInstance().taskQueue.isEmpty() && running)
                try {
                    ((Task2) getInstance().taskQueue.take()).execute();
                } catch (InterruptedException e) {
                    // An interrupted take is only logged; the loop then re-checks its condition
                    // and carries on.
                    ExtremePushLogger.logDebug("ConnectionManager", "Error retrieving task in mQueue");
                }
        }
    };
    /**
     * Set by init; ImpressionsTask.onFailure puts failed impressions back into it.
     */
    public OfflineQueue<ImpressionItem> impressionQueue;

    /**
     * Starting the thread here means processPendingRequests can get its looper;
     * HandlerThread.getLooper waits until a started thread's looper is ready.
     */
    public ConnectionManager2() {
        this.taskQueue = new LinkedBlockingQueue();
        this.queueBusy = false;
        this.apiThread = new HandlerThread("apiHandlerThread");
        this.apiThread.start();
    }

    /**
     * Lazily builds the shared manager the first time it is asked for.
     */
    public static ConnectionManager2 getInstance() {
        if (instance == null) {
            instance = new ConnectionManager2();
        }
        return instance;
    }

    /**
     * Returns the stored registration id only when the app version stored with it matches the
     * installed versionCode. A missing stored version reads as 30. Example: id stored, stored
     * version absent (30), installed versionCode 31, so 31 is written and "" returned; the next
     * call with versionCode still 31 returns the id.
     */
    public static String getRegistrationId(Context context) {
        String registrationId = AppUtils.getString(context, "registration_iid", "");
        if (registrationId.isEmpty()) {
            ExtremePushLogger.logDebug("ConnectionManager", "Registration not found.");
            return "";
        }
        int registeredVersion = AppUtils.getInt(context, "SHARED_PROPERTY_APP_VERSION", 30);
        // Stays at this minimum when the package lookup fails, so the comparison below fails
        // unless that same minimum was stored earlier.
        int currentVersion = Integer.MIN_VALUE;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ExtremePushLogger.logErrorWithException("ConnectionManager", "Could not get package name", e);
        }
        // Matching versions are the only path that returns the stored id.
        if (registeredVersion == currentVersion) {
            return registrationId;
        }
        // When preferences cannot be written the new version is not stored, so later calls keep
        // returning "" until the versions match.
        if (AppUtils.isPreferencesWritable(context)) {
            SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
            editor.putInt("SHARED_PROPERTY_APP_VERSION", currentVersion);
            editor.apply();
        }
        ExtremePushLogger.logDebug("ConnectionManager", "App version changed.");
        return "";
    }

    /**
     * Wraps the arguments in an ActionTask, whose count is always 0; isPreviousActionsSaved
     * becomes its inbox flag and picks the endpoint. The task is offered and the runner posted in
     * one step.
     */
    public final void enqueueAction(Context context, String action, String id, Integer base, Integer zeroValue, boolean isPreviousActionsSaved) {
        ActionTask actionTask = new ActionTask(context, action, id, base, zeroValue, isPreviousActionsSaved);
        taskQueue.offer(actionTask);
        processPendingRequests();
    }

    /**
     * Runs setup in order: application context, the tag and impression offline queues (each given
     * this manager), registration id, HTTP clients, a token fetch when needed, unique background
     * work, then device creation when no token is stored, then a device config request. tagLimit
     * and impressionLimit go only to the queue factories; set goes only to
     * PushApiClient.initClients.
     */
    public final void init(Context context, OfflineQueue.Config tagsConfig, OfflineQueue.Config impressionsConfig, Set set,
                        int tagLimit, int impressionLimit) {
        try {
            if (context != null) {
                // The application context is kept instead of the caller's, so a passed Activity is
                // not held by the long-lived manager.
                this.appContext = context.getApplicationContext();
                tagQueue = QueueFactory.createTagQueue(this, tagsConfig, tagLimit);
                impressionQueue = QueueFactory.createImpressionQueue(this, impressionsConfig, impressionLimit);
                final String registrationId = getRegistrationId(appContext);
                PushApiClient.initClients(set);
                ExtremePushLogger.logDebug("ConnectionManager", "GCM id:" + registrationId);
                // A new token is requested only when getRegistrationId returned "" (no id, or the
                // app version changed) and Firebase is available; TokenCompleteListener receives
                // the result.
                if (registrationId.isEmpty() && AppUtils.isFirebaseAvailable(appContext)) {
                    FirebaseApp.initializeApp(this.appContext);
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new TokenCompleteListener(this.appContext));
                }
                 FourWeekWorkRequest wr = new FourWeekWorkRequest.Builder()
                         .build();

                 // KEEP means that if work under this unique name is already queued, the existing
                 // work stays and this request is dropped, so repeated init calls do not stack
                 // workers.
                 WorkManager.getInstance(context).enqueueUniqueWork("XP_TOKEN_WORKER",
                         ExistingWorkPolicy.KEEP, wr);
                String registrationToken = AppUtils.getDeviceToken(context);
                // With no stored device token the runner is stopped first; the post that follows
                // runs the loop, which exits at once because running is false.
                if (registrationToken.isEmpty()) {
                    running = false;
                    processPendingRequests();
                    // Prepare a looper on this thread when it does not have one yet
                    if (Looper.myLooper() == null) {
                        Looper.myLooper();
                        Looper.prepare();
                    }

                    // Device creation is sent through DeviceRegistrationHandler, wrapped in an
                    // ErrorCallback like the queued tasks.
                    final ErrorCallback errorCallback = new ErrorCallback(appContext, new DeviceRegistrationHandler(appContext));
                    PushApiClient.sendDeviceCreate(this.appContext, errorCallback);
                }
                // When running was cleared above, the runner does not take this task, so it stays
                // in taskQueue.
                if (this.appContext != null) {
                    this.taskQueue.offer(new DeviceConfigTask(this.appContext.getApplicationContext()));
                    processPendingRequests();
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            ExtremePushLogger.logDebug("ConnectionManager", "Init failed with error " + e.getMessage());
        }
    }

    /**
     * Moves one pending task into taskQueue, marks the chain busy and posts the runner. An empty
     * pendingTasks returns without touching queueBusy. RetryTask and DeviceConfigTask call this
     * again when they end without sending, which moves the next pending task along.
     */
    public final void drainPendingTasks() {
        try {
            if (this.pendingTasks.size() > 0) {
                if (this.taskQueue != null) {
                    this.queueBusy = true;
                    this.taskQueue.offer(this.pendingTasks.poll());
                }
                processPendingRequests();
                return;
            }
            return;
        } catch (NullPointerException e) {
            ExtremePushLogger.logDebug("ConnectionManager", "process update queue null");
            this.queueBusy = false;
        }
    }

    /**
     * Builds a Handler on the api thread's looper for each call and posts queueRunner; several
     * posts are harmless, since each run stops once the queue is empty.
     */
    public final void processPendingRequests() {
        if (this.apiThread.getLooper() == null) {
            ExtremePushLogger.logDebug("ConnectionManager", "processPendingRequests - Looper null");
        } else {
            new Handler(this.apiThread.getLooper()).post(this.queueRunner);
        }
    }

    /**
     * Starts a drain only when the new task is the sole pending entry and nothing is busy.
     * Example: two calls in a row with queueBusy false: the first makes the size 1, so it is
     * drained (size back to 0, busy true); the second makes the size 1 again but busy is true, so
     * it waits.
     */
    public final void queueRetry(Context context) {
        if (context != null) {
            this.pendingTasks.offer(new RetryTask(context.getApplicationContext()));
            if (this.pendingTasks.size() == 1 && !this.queueBusy) {
                drainPendingTasks();
            }
        }
    }

    /**
     * Inner class, so each task can reach the manager's queues and flags. The context is held
     * weakly so a queued task does not keep it alive; each execute checks for null before using
     * it. The base execute does nothing.
     */
    public abstract class Task2 {
        public final WeakReference<Context> contextRef;

        public Task2(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        public void execute() {
        }
    }

    /**
     * Posts a device config request whose body the factory builds from an empty JSON object;
     * JobJoiner handles the response.
     */
    public final class DeviceConfigTask extends Task2 {
        public DeviceConfigTask(Context context) {
            super(context);
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            // A lost context clears the busy flag and moves the next pending task, the same
            // release that RetryTask performs.
            if (ctx == null) {
                queueBusy = false;
                drainPendingTasks();
                return;
            }
            ErrorCallback lc = new ErrorCallback(ctx, new JobJoiner());

            String deviceConfigUrl = AppUtils.getBaseUrl(ctx) + "/push/api/deviceConfig";

            // Failures while building the body or with a null client are only logged; no request
            // is sent and nothing is retried here.
            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildDeviceConfigBody(ctx, new JSONObject());


                Request request = new Request.Builder()
                        .url(deviceConfigUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + deviceConfigUrl);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Sends a device update with retry handling. A lost context or empty device info ends the task
     * and releases the pending chain instead of sending.
     */
    public final class RetryTask extends Task2 {
        public RetryTask(Context context) {
            super(context);
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            // Device info is built once here for the check and again below for the request, so the
            // later emptiness check covers the second build.
            if (ctx == null || DeviceInfoBuilder.buildDeviceInfo(ctx).isEmpty()) {
                queueBusy = false;
                drainPendingTasks();
                return;
            }

            // The update handler is given its context, a zero retry count, a 300000 ms delay, at
            // most 5 retries, a backoff policy, the device info and a runnable built from that
            // info.
            final HashMap deviceMap = DeviceInfoBuilder.buildDeviceInfo(ctx);
            DeviceUpdateHandler updateHandler = new DeviceUpdateHandler();
            updateHandler.contextRef = new WeakReference<>(ctx);
            updateHandler.retryCount = 0;
            // The no-argument Handler binds to the current thread's looper, which is the api
            // thread when this runs from queueRunner.
            updateHandler.handler = new Handler();
            updateHandler.retryDelay = 300_000L; // 5 minutes
            updateHandler.maxRetries = 5;
            updateHandler.backoffPolicy = new BackoffPolicy();
            updateHandler.deviceInfo = deviceMap;
            updateHandler.retryRunnable = new DeferredShowRunnable(updateHandler, deviceMap);
            ErrorCallback errorCallback = new ErrorCallback(ctx, updateHandler);

            if (deviceMap.isEmpty()) {
                queueBusy = false;
                drainPendingTasks();
                return;
            }

            PushApiClient.sendDeviceUpdate(ctx,errorCallback, deviceMap);
        }
    }

    /**
     * Sends a delivery receipt, but only to a custom URL read from preferences. The constructor
     * takes a messaging service as its context.
     */
    public final class DeliveryReceiptTask extends Task2 {
        public final String actionId;
        public final String deliveryId;

        public DeliveryReceiptTask(ExtremePushMessagingService context, String actionId, String deliveryId) {
            super(context);
            this.actionId = actionId;
            this.deliveryId = deliveryId;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ErrorCallback lc = new ErrorCallback(ctx, new LoggingResponseHandler());

            String actionId = this.actionId;
            String deliveryId = this.deliveryId;
            String CustomDeliveryReceiptURL = "";
            try {
                // A failing read is swallowed and the URL stays "", so the task returns without
                // sending.
                CustomDeliveryReceiptURL = AppUtils.getString(ctx, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", "");
            } catch (Exception ignored) {
            }
            // No stored custom URL means no receipt is sent at all; there is no default endpoint.
            if (TextUtils.equals(CustomDeliveryReceiptURL, "")) {
                return;
            }
            String url = CustomDeliveryReceiptURL;

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildDeliveryReceiptBody(ctx, actionId, deliveryId);


                Request request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + url + " with actionId: " + actionId);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Posts an actionDelivered hit for one action id; the response is passed to
     * LoggingResponseHandler.
     */
    public final class ActionDeliveredTask extends Task2 {
        public final String actionId;

        public ActionDeliveredTask(Context context, String actionId) {
            super(context);
            this.actionId = actionId;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ErrorCallback lc = new ErrorCallback(ctx, new LoggingResponseHandler());

            String actionId = this.actionId;
            String actionDeliveredUrl = AppUtils.getBaseUrl(ctx) + "/push/api/actionDelivered";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildActionDeliveredBody(ctx, actionId);


                Request request = new Request.Builder()
                        .url(actionDeliveredUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + actionDeliveredUrl + " with actionId: " + actionId);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Posts an actionRedeem request for one action id; ActionRedeemHandler gets the response along
     * with a weak reference to the context.
     */
    public final class ActionRedeemTask extends Task2 {
        public final String actionId;

        public ActionRedeemTask(Context context, String actionId) {
            super(context);
            this.actionId = actionId;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ActionRedeemHandler actionRedeemHandler = new ActionRedeemHandler();
            actionRedeemHandler.contextRef = new WeakReference<>(ctx);

            ErrorCallback lc = new ErrorCallback(ctx, actionRedeemHandler);

            String actionId = this.actionId;
            String actionRedeemUrl = AppUtils.getBaseUrl(ctx) + "/push/api/actionRedeem";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildActionRedeemBody(ctx, actionId);


                Request request = new Request.Builder()
                        .url(actionRedeemUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + actionRedeemUrl + " with actionId: " + actionId);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Posts an eventHit; the constructor fixes the type to "session_start" with an empty title and
     * detail.
     */
    public final class EventTask extends Task2 {
        public final String eventType;
        public final String title;
        public final String detail;

        public EventTask(Context context) {
            super(context);
            this.eventType = "session_start";
            this.title = "";
            this.detail = "";
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ErrorCallback lc = new ErrorCallback(ctx, new PushMessageReceiver(ctx));

            String eventType = this.eventType;
            String title = this.title;
            String detail = this.detail;
            String eventHitUrl = AppUtils.getBaseUrl(ctx) + "/push/api/eventHit";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildEventBody(ctx, eventType, title, detail);


                Request request = new Request.Builder()
                        .url(eventHitUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + eventHitUrl + " with title: " + title);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Posts an action hit to the inbox or the plain action endpoint, choosing both the URL and the
     * body builder by the same inbox flag.
     */
    public final class ActionTask extends Task2 {
        public final String action;
        public final String id;
        public final Integer base;
        public final Integer zeroValue;
        public final Integer count;
        public final boolean inbox;

        public ActionTask(Context context, String action, String id, Integer base, Integer zeroValue, boolean inbox) {
            super(context);
            this.action = action;
            this.id = id;
            this.base = base;
            this.zeroValue = zeroValue;
            // The count is always 0 for tasks built here.
            this.count = 0;
            this.inbox = inbox;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ErrorCallback lc = new ErrorCallback(ctx, new LoggingResponseHandler());

            boolean inbox = this.inbox;
            // Inbox actions go to their own endpoint
            String actionUrl = inbox
                    ? AppUtils.getBaseUrl(ctx) + "/push/api/inboxMessageActionsHit"
                    : AppUtils.getBaseUrl(ctx) + "/push/api/actionHit";

            try {
                PushApiClient.ensureClients(ctx);

                String action = this.action;
                RequestBody requestBody;
                // The inbox flag selects the builder here and the URL above, so both always agree.
                if (inbox) {
                    requestBody = RequestBodyFactory.buildInboxActionBody(ctx, action, this.id, this.base, this.zeroValue, this.count);
                } else {
                    requestBody = RequestBodyFactory.buildActionBody(ctx, action, this.id, this.base, this.zeroValue, this.count);
                }


                Request request = new Request.Builder()
                        .url(actionUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + actionUrl + " with data: " + action);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Requests the inbox badge; the response goes to InboxBadgeCallback holding an InboxBadge
     * built from the activity reference.
     */
    public final class InboxBadgeTask extends Task2 {
        /**
         * Not set by the constructor; callers assign it before queueing, otherwise InboxBadge
         * receives null.
         */
        public WeakReference<Activity> activity;

        public InboxBadgeTask(Context context) {
            super(context);
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            InboxBadgeCallback inboxBadgeCallback = new InboxBadgeCallback();
            inboxBadgeCallback.contextRef = new WeakReference<>(ctx);
            inboxBadgeCallback.badge = new InboxBadge(this.activity);

            ErrorCallback lc = new ErrorCallback(ctx, inboxBadgeCallback);

            String inboxBadgeUrl = AppUtils.getBaseUrl(ctx) + "/push/api/inboxBadge";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildInboxBadgeBody(ctx);


                Request request = new Request.Builder()
                        .url(inboxBadgeUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + inboxBadgeUrl);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Requests the mobile inbox; InboxResponseHandler gets the response with a weak context
     * reference.
     */
    public final class InboxMobileTask extends Task2 {
        public InboxMobileTask(Context context) {
            super(context);
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            InboxResponseHandler inboxResponseHandler = new InboxResponseHandler();
            inboxResponseHandler.contextRef = new WeakReference<>(ctx);

            ErrorCallback lc = new ErrorCallback(ctx, inboxResponseHandler);

            String inboxMobileUrl = AppUtils.getBaseUrl(ctx) + "/push/api/inboxMobile";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildInboxMobileBody(ctx);


                Request request = new Request.Builder()
                        .url(inboxMobileUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + inboxMobileUrl);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Sends a batch of impressions and acts as its own response callback, so success and failure
     * both clear the shared in-flight flag.
     */
    public final class ImpressionsTask extends Task2 implements ResponseCallback {
        public final List<ImpressionItem> impressions;

        public ImpressionsTask(Context context, List<ImpressionItem> impressions) {
            super(context);
            this.impressions = impressions;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            ErrorCallback lc = new ErrorCallback(ctx, this);

            List<ImpressionItem> impressions = this.impressions;
            String impressionsHitUrl = AppUtils.getBaseUrl(ctx) + "/push/api/impressionsHit";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildImpressionsBody(ctx, impressions);


                Request request = new Request.Builder()
                        .url(impressionsHitUrl)
                        .post(requestBody)
                        .build();

                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + impressionsHitUrl + " with impression: " + impressions);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }

        @Override
        public final void onResponse(int id, String body) {
            RequestState.impressionsInFlight = false;
            ErrorReporter2.reportError("Success: ", body, "ConnectionManager");
        }

        @Override
        public final void onFailure(int id, String errorMessage, Throwable error) {
            ExtremePushLogger.logDebug("ConnectionManager", errorMessage);
            // A failed send puts the same impressions back into the offline queue for a later
            // batch.
            impressionQueue.requeue(impressions);
            RequestState.impressionsInFlight = false;
        }
    }

    /**
     * Reports a beacon hit, using the XMPP sender when the stored beacon flag is set and HTTP
     * through PushApiClient otherwise (the default, false).
     */
    public final class BeaconHitTask extends Task2 {
        public final Beacon beacon;
        public final long beaconTime;

        public BeaconHitTask(Context context, Beacon beacon, long time) {
            super(context);
            this.beacon = beacon;
            this.beaconTime = time;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }
            try {
                final Beacon beacon = this.beacon;

                if (AppUtils.getBoolean(ctx, "SHARED_DEFAULT_BEACON_XMPP", false)) {
                    new XmppSender().send(this.contextRef.get(), RequestBodyFactory.buildBeaconHitMessage(ctx, beacon));
                } else {
                    PushApiClient.sendIBeaconHit(ctx,
                            new GeofenceCallback(ctx, new PushMessageReceiver(ctx), beacon, "iBeaconHit"),
                            beacon, this.beaconTime);
                }
            } catch (Exception ex) {
                ExtremePushLogger.logError("ConnectionManager", "Issue sending  beacon hit : " + ex.toString());
            }
        }
    }

    /**
     * Reports a beacon exit with the stored exit time, choosing transport by the same beacon flag
     * as BeaconHitTask.
     */
    public final class BeaconExitTask extends Task2 {
        public final Beacon beacon;
        public final long exitTime;

        public BeaconExitTask(Context context, Beacon beacon, long exitTime) {
            super(context);
            this.beacon = beacon;
            this.exitTime = exitTime;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }
            try {
                final Beacon beacon = this.beacon;

                if (AppUtils.getBoolean(ctx, "SHARED_DEFAULT_BEACON_XMPP", false)) {
                    new XmppSender().send(this.contextRef.get(), RequestBodyFactory.buildBeaconExitMessage(ctx, beacon));
                } else {
                    PushApiClient.sendIBeaconExit(ctx,
                            new GeofenceCallback(ctx, new PushMessageReceiver(ctx), beacon, "iBeaconExit"),
                            beacon, this.exitTime);
                }
            } catch (Exception ex) {
                ExtremePushLogger.logError("ConnectionManager", "Issue sending  beacon exit : " + ex.toString());
            }
        }
    }

    /**
     * Reports leaving a location, choosing XMPP or HTTP by the stored geo flag.
     */
    public final class LocationExitTask extends Task2 {
        public final String identifier;
        public Location location;

        public LocationExitTask(Context context, String identifier, Location location) {
            super(context);
            this.identifier = identifier;
            this.location = location;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            // With no location given, the last known one is fetched and stored in the field, so
            // both transports and the callback use the same value.
            if (this.location == null) {
                this.location = LocationManager.getInstance().getLastKnownLocation(false);
            }

            try {
                final String identifier = this.identifier;

                if (AppUtils.getBoolean(ctx, "SHARED_DEFAULT_GEO_XMPP", false)) {
                    new XmppSender().send(this.contextRef.get(), RequestBodyFactory.buildLocationExitMessage(ctx, identifier, this.location));
                } else {
                    PushApiClient.sendLocationExit(ctx,
                            new GeofenceCallback(ctx, new PushMessageReceiver(ctx), this.location, this.identifier, "locationExit"),
                            identifier, this.location);
                }
            } catch (Exception ex) {
                ExtremePushLogger.logError("ConnectionManager", "Issue sending  location exit : " + ex.toString());
            }
        }
    }

    /**
     * Reports entering a location; it follows the same fallback and transport choice as
     * LocationExitTask.
     */
    public final class LocationHitTask extends Task2 {
        public final String identifier;
        public Location location;

        public LocationHitTask(Context context, String identifier, Location location) {
            super(context);
            this.identifier = identifier;
            this.location = location;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            if (this.location == null) {
                this.location = LocationManager.getInstance().getLastKnownLocation(false);
            }

            try {
                final String identifier = this.identifier;

                if (AppUtils.getBoolean(ctx, "SHARED_DEFAULT_GEO_XMPP", false)) {
                    new XmppSender().send(this.contextRef.get(), RequestBodyFactory.buildLocationHitMessage(ctx, identifier, this.location));
                } else {
                    PushApiClient.sendLocationHit(ctx,
                            new GeofenceCallback(ctx, new PushMessageReceiver(ctx), this.location, this.identifier, "locationHit"),
                            identifier, this.location);
                }
            } catch (Exception ex) {
                ExtremePushLogger.logError("ConnectionManager", "Issue sending  location hit : " + ex.toString());
            }
        }
    }

    /**
     * Asks the server to check a location; the result goes to LocationResponseHandler through a
     * GeofenceCallback marked "locationCheck".
     */
    public final class LocationCheckTask extends Task2 {
        public final Location location;

        /**
         * Location Check Task
         * @param ctx   The {@link Context} with which this task is to be performed
         */
        public LocationCheckTask(Context ctx, Location location) {
            super(ctx);
            this.location = location;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            // A null location skips the task entirely, since both the body and the log line read
            // its coordinates.
            if (ctx == null || location == null) {
                return;
            }

            GeofenceCallback validationCallback = new GeofenceCallback(ctx, new LocationResponseHandler(ctx));
            validationCallback.eventType = "locationCheck";
            validationCallback.location = location;

            String geofenceUrl = AppUtils.getBaseUrl(ctx) + "/push/api/locationsCheck";

            try {
                PushApiClient.ensureClients(ctx);

                RequestBody requestBody = RequestBodyFactory.buildLocationCheckBody(ctx, location);

                // The factory can return null; then no request is sent and nothing is logged.
                if(requestBody != null) {
                    Request request = new Request.Builder()
                            .url(geofenceUrl)
                            .post(requestBody)
                            .build();

                    PushApiClient.client.newCall(request).enqueue(validationCallback);

                    ExtremePushLogger.logDebug("ucb", "Sent request to: " + geofenceUrl + " with location: " + location.getLatitude() + "," + location.getLongitude());

                }

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }
    }

    /**
     * Sends a batch of tags and acts as its own callback, with a 30 second timer that requeues the
     * tags when neither callback has fired yet.
     */
    public final class TagsTask extends Task2 implements ResponseCallback {
        public final List<TagItem> tags;
        /**
         * Set by both callbacks so the timer does nothing once any answer has arrived.
         */
        public Boolean responded = false;

        public TagsTask(Context context, List<TagItem> tags) {
            super(context);
            this.tags = tags;
        }

        @Override
        public final void execute() {
            Context ctx = this.contextRef.get();
            if (ctx == null) {
                return;
            }

            String tagsHitUrl = AppUtils.getBaseUrl(ctx) + "/push/api/tagsHit";
            // Put the tags back in the queue when no response arrives within 30 seconds
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!TagsTask.this.responded) {
                        tagQueue.requeue(TagsTask.this.tags);
                        RequestState.tagsInFlight = false;
                    }
                }
            }, 30000L);

            List<TagItem> tags = this.tags;
            ErrorCallback lc = new ErrorCallback(ctx, this);
            try {
                PushApiClient.ensureClients(ctx);
                RequestBody requestBody = RequestBodyFactory.buildTagsBody(ctx, tags);


                Request request = new Request.Builder()
                        .url(tagsHitUrl)
                        .post(requestBody)
                        .build();
                PushApiClient.client.newCall(request).enqueue(lc);

                ExtremePushLogger.logDebug("ucb", "Sent request to: " + tagsHitUrl + " with tag: " + tags);

            } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                ExtremePushLogger.logDebug("ucb", ex.toString());
            }
        }

        @Override
        public final void onResponse(int id, String body) {
            ExtremePushLogger.logDebug("ConnectionManager", body);
            RequestState.tagsInFlight = false;
            this.responded = true;
        }

        @Override
        public final void onFailure(int id, String errorMessage, Throwable error) {
            // Failed tags return to the offline queue, and the in-flight flag is cleared so a new
            // batch can be sent.
            tagQueue.requeue(this.tags);
            RequestState.tagsInFlight = false;
            this.responded = true;
        }
    }

}
