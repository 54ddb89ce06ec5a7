/*
 * Turns a push Message into a posted Android notification. showPushNotification sends carousel
 * messages through async tasks and showCarouselImage, which store per-image data before building,
 * while other messages go straight to buildNotification. buildNotification fills a
 * NotificationBuilder with icon, title, tap and action intents and priority. When the message
 * carries an icon, picture or wear background, it also records the builder in pendingJobs and
 * schedules ImageHandlerJobService under a fresh job id. postNotification then picks the channel,
 * attaches the carousel view, sound and dismiss intent, and posts under an id taken from the
 * message id; the static maps and counters are shared by every call in the process.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.OnclickPushActivity;
import ie.imobile.extremepush.util.ImageHandlerJobService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationBuilder {
    /**
     * Notifications waiting on image work, keyed by the same id passed to JobInfo.Builder; created
     * on first use in buildNotification.
     */
    public static HashMap<Integer, PendingNotification> pendingJobs;
    /**
     * Current carousel position per message id; postNotification and updateCarouselDeeplink wrap
     * it into range before use, and postNotification stores the wrapped value back.
     */
    public static final HashMap<String, Integer> carouselIndexes = new HashMap<>();
    /**
     * Base64 large-icon image (decoded with NO_WRAP) per message id, shown in the carousel view in
     * place of the app icon when present.
     */
    public static final HashMap<String, String> carouselImageCache = new HashMap<>();

    /**
     * Added to each tap-intent request code and then incremented, so repeated builds for the same
     * message id get distinct PendingIntents.
     */
    public static int requestCodeOffset = 0;
    /**
     * Starts at 1 and grows by one for each scheduled image job, so job ids are not reused while
     * the process lives.
     */
    public static int nextJobId = 1;

    /**
     * A carouselImages entry in message.data marks a carousel message; the index defaults to "0"
     * so later steps always find one.
     */
    public static void showPushNotification(Message message, Context context) {
        if (message.data.containsKey("carouselImages")) {
            if (!message.data.containsKey("carouselIndex")) {
                message.data.put("carouselIndex", "0");
            }

            // With an icon, LargeIconTask runs first; without one the carousel starts at image 0
            // with no JSON passed, so showCarouselImage loads it from the file.
            if (message.icon != null) {
                new LargeIconTask(message.icon, message, context).execute(new Void[0]);
            } else {
                showCarouselImage(message, context, 0, null);
            }
        } else {
            buildNotification(context, message, false);
        }
    }

    /**
     * Returns without posting when both text and title are empty; an empty title alone falls back
     * to the app_name string.
     */
    public static void buildNotification(Context context, Message message, boolean silent) {
        if (TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {
            return;
        }

        // Falls back to the application icon unless a resource named by AppUtils.getIconName
        // exists.
        int defaultIcon = context.getApplicationContext().getApplicationInfo().icon;

        Resources resources = context.getResources();

        // lets check if the user set a color as well
        int accentColor = Color.WHITE;

        // The configured name is looked up as a drawable, then as a mipmap (getIdentifier returns
        // 0 when absent), and separately as a color for the accent.
        if (AppUtils.getIconName(context) != null) {
            int customNotificationIcon = resources.getIdentifier(AppUtils.getIconName(context), "drawable", context.getPackageName());

            if (customNotificationIcon == 0) {
                customNotificationIcon = resources.getIdentifier(AppUtils.getIconName(context), "mipmap", context.getPackageName());
            }

            if (customNotificationIcon != 0) {
                defaultIcon = customNotificationIcon;
            }

            int colorId = resources.getIdentifier(AppUtils.getIconName(context), "color", context.getPackageName());

            if (colorId != 0) {
                accentColor = resources.getColor(colorId);
            }
        }
        CharSequence title;
        if (!TextUtils.isEmpty(message.title)) {
            title = message.title;
        } else {
            // If app_name is missing, getIdentifier gives 0 and getText throws a RuntimeException,
            // so the title becomes empty.
            try {
                int applicationNameId = resources.getIdentifier("app_name", "string", context.getPackageName());
                title = resources.getText(applicationNameId);
            } catch (RuntimeException ex) {
                ExtremePushLogger.logException("zla", ex);
                title = "";
            }
        }

        NotificationBuilder builder = new NotificationBuilder(context, null);
        builder.notification.icon = defaultIcon;
        builder.contentTitle = NotificationBuilder.prepareText(title);
        builder.contentText = NotificationBuilder.prepareText(message.text);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        // White serves as the no-accent marker, so a color resource that is itself white leaves
        // builder.color unset.
        if (accentColor != Color.WHITE) {
            builder.color = accentColor;
        }

        Intent notificationIntent = new Intent(context, OnclickPushActivity.class);
        notificationIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);

        // Uses the last nine characters of a long id, which always fit in an int: id "12345678901"
        // gives 345678901, plus requestCodeOffset. A non-numeric id throws NumberFormatException,
        // which is not caught here.
        int requestCode = (message.id.length() >= 9
                ? Integer.parseInt(message.id.substring(message.id.length() - 9))
                : Integer.parseInt(message.id)) + requestCodeOffset;
        requestCodeOffset++;
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        builder.contentIntent = contentIntent;

        // setting custom actions
        if (message.actions != null && !message.actions.isEmpty()) {
            for (MessageAction action : message.actions) {

                // Each action intent gets its own action string message.id + action.id, so the
                // intents differ even though every action uses the same request code;
                // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent that matches.
                Intent actionIntent = new Intent(context, OnclickPushActivity.class);
                actionIntent.setAction(message.id + action.id);
                actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked", action.id);

                int actionRequestCode = message.id.length() >= 9
                        ? Integer.parseInt(message.id.substring(message.id.length() - 9))
                        : Integer.parseInt(message.id);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, actionRequestCode, actionIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(2131231442, action.title, pendingIntent);
            }
        }

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        // An unparsable priority is only logged here. postNotification parses it again and treats
        // it as 0.
        if (message.data.containsKey("priority")) {
            try {
                builder.priority = Integer.parseInt(message.data.get("priority"));
            } catch (NumberFormatException e) {
                ExtremePushLogger.logDebug("zla", "Error parsing notification priority level");
            }
        }

        // Messages with images take the job path; the others get a wearable extender and an
        // optional resource background before posting.
        if (message.icon != null || message.picture != null || message.data.containsKey("wearBackground")) {
            int jobId = nextJobId++;

            if (pendingJobs == null) {
                pendingJobs = new HashMap<>();
            }
            PendingNotification pendingNotification = new PendingNotification();
            pendingNotification.builder = builder;
            pendingNotification.message = message;
            pendingNotification.silent = silent;
            pendingJobs.put(jobId, pendingNotification);

            // The job needs any network connection; JobScheduler runs ImageHandlerJobService under
            // this id once one is available.
            JobInfo jobSpec = new JobInfo.Builder(jobId, new ComponentName(context, ImageHandlerJobService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();

            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            scheduler.schedule(jobSpec);
            // Posted at once without images; pendingJobs keeps the builder, message and silent
            // flag for the scheduled job.
            postNotification(builder, message, context, silent);
        } else {
            WearableExtender wearableExtender = new WearableExtender();
            wearableExtender.text = NotificationBuilder.prepareText(message.text);
            builder.extend(wearableExtender);

            // The stored background is a resource name tried as drawable, then mipmap; a name that
            // matches nothing or fails to decode leaves the default style.
            if (AppUtils.getString(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null) != null) {
                int backgroundImageId = resources.getIdentifier(AppUtils.getString(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null),
                        "drawable", context.getPackageName());

                if (backgroundImageId == 0) {
                    backgroundImageId = resources.getIdentifier(AppUtils.getString(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null),
                            "mipmap", context.getPackageName());
                }
                if (backgroundImageId != 0) {
                    Bitmap backgroundImage = BitmapFactory.decodeResource(resources, backgroundImageId);

                    if (backgroundImage != null) {
                        BackgroundStyle backgroundStyle = new BackgroundStyle();
                        backgroundStyle.background = backgroundImage;
                        builder.setStyle(backgroundStyle);
                    }
                }
            }
            postNotification(builder, message, context, silent);
        }
    }

    /**
     * Priority is parsed again from message.data; a missing or unparsable value counts as 0.
     */
    public static void postNotification(NotificationBuilder builder, Message message, Context context, boolean silent) {
        // priority set by the server
        int priorityLevel = 0;
        if (message.data.containsKey("priority")) {
            try {
                priorityLevel = Integer.parseInt(message.data.get("priority"));
            } catch (NumberFormatException ignored) {
            }
        }
        final String channelId;

        // Off wear devices the visibility is 0, Notification.VISIBILITY_PRIVATE.
        if (!AppUtils.isWear(context)) {
            builder.visibility = 0;
        }

        // With the app's own channels, any non-zero priority, negative included, selects the
        // stored priority channel id, and zero selects the stored default one.
        if (AppUtils.getBoolean(context, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
            if (priorityLevel != 0) {
                channelId = AppUtils.getString(context, "SHARED_OWN_PRIORITY_CHANNEL", "");

            } else {
                channelId = AppUtils.getString(context, "SHARED_OWN_DEFAULT_CHANNEL", "");
            }
        } else {
            // a sound listed in the stored sounds has a channel of the same name
            String soundChannel = "";
            String sound = message.sound;
            if (sound != null && !sound.equals("")) {
                try {
                    if (AppUtils.getString(context, "SHARED_NOTIFICATION_SOUNDS", null) != null) {
                        JSONObject sounds = new JSONObject(AppUtils.getString(context, "SHARED_NOTIFICATION_SOUNDS", null));
                        // The sound name is the text before its last dot: "chime.mp3" gives
                        // "chime", and if the stored sounds JSON has that key the channel is
                        // "chime", or "chimepriority" for non-zero priority. A sound with no dot
                        // makes substring throw, which is caught and leaves no sound channel.
                        String soundName = message.sound.substring(0, message.sound.lastIndexOf('.'));
                        if (sounds.has(soundName)) {
                            soundChannel = priorityLevel != 0 ? soundName.concat("priority") : soundName;
                        }
                    }
                } catch (JSONException | StringIndexOutOfBoundsException ignored) {
                }
            }
            channelId = soundChannel;
        }

        // An id with no registered channel falls back to the built-in channels, split by wear
        // versus other devices and by priority of at least 1; negative priority picks the default
        // one.
        if (NotificationChannels.hasNotificationChannel(context, channelId)) {
            // use the provided channel id from user
            builder.channelId = channelId;
        } else {
            // fall back to the built-in channels
            if (AppUtils.isWear(context)) {
                if (priorityLevel >= 1) {
                    builder.channelId = "xp_priority_channel";
                } else {
                    builder.channelId = "xp_default_channel";
                }
            } else {
                if (priorityLevel >= 1) {
                    builder.channelId = "xp_nd_priority_channel";
                } else {
                    builder.channelId = "xp_nd_channel";
                }
            }
        }

        // Set before build, so reposting under the same notification id, as carousel steps do,
        // does not sound or vibrate again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        Notification notification = builder.build();

        // build carousel view
        if (message.data.containsKey("carouselImages")) {
            try {
                String FILENAME = "ie.imobile.extremepush.CAROUSEL_IMAGES.json";
                // The carousel file holds a JSON object keyed by message id, each entry holding
                // Base64 images under keys "0", "1" and so on.
                JSONObject carouselJson = readJsonFromFile(context.getFilesDir().getPath().toString() + FILENAME);

                // If no index was stored for this id, unboxing null throws and the catch below
                // drops only the carousel view; the notification is still posted.
                int currentCarouselIndex = carouselIndexes.get(message.id);
                JSONObject imagesJson = carouselJson.getJSONObject(message.id);

                // Wraps in both directions: with 3 images, -1 becomes 2 and 3 becomes 0, so
                // stepping past either end cycles round.
                if (currentCarouselIndex < 0) {
                    currentCarouselIndex = imagesJson.names().length() - 1;
                }

                if (currentCarouselIndex >= imagesJson.names().length()) {
                    currentCarouselIndex = 0;
                }
                carouselIndexes.put(message.id, currentCarouselIndex);

                // The carousel layout becomes bigContentView, the expanded view, with title and
                // text repeated inside it.
                RemoteViews collapsedView = new RemoteViews(context.getApplicationContext().getPackageName(), 2131624251);
                byte[] encodeByte = Base64.decode(imagesJson.getString(String.valueOf(currentCarouselIndex)).getBytes(), Base64.DEFAULT);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

                collapsedView.setImageViewBitmap(R.id.main_image, bitmap);
                collapsedView.setTextViewText(R.id.notification_title, message.title);
                collapsedView.setTextViewText(R.id.notification_content, message.text);

                // A cached large icon is used when present; otherwise the view shows the
                // application icon.
                if (carouselImageCache.containsKey(message.id)) {
                    byte[] iconBytes = Base64.decode(carouselImageCache.get(message.id), Base64.NO_WRAP);
                    Bitmap icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    collapsedView.setImageViewBitmap(R.id.notification_large_icon, icon);
                } else {
                    collapsedView.setImageViewResource(R.id.notification_large_icon,
                            context.getApplicationContext().getApplicationInfo().icon);
                }

                notification.bigContentView = collapsedView;
            } catch (Exception ignored) {
            }
        }

        // If no value set on the Push, use Device's Default Notification Sound
        if (!silent) {
            if (message.sound == null || message.sound.equals("") || message.sound.equals("default")) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            } else if (!message.sound.equals("silent")) {
                int extensionIndex = message.sound.lastIndexOf('.');
                String sound = extensionIndex >= 0 ? message.sound.substring(0, extensionIndex) : message.sound;
                Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
                notification.sound = notificationSound;
            }
        }

        // Set dismissal intent
        Intent deleteIntent = new Intent(context, CoreBroadcastReceiver.class);
        deleteIntent.setAction("ie.imobile.extremepush.NOTIFICATION_CLEARED");
        deleteIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);

        // Same nine-character rule as the tap request code but with no offset, so every post for
        // one message uses one notification id, which the delete intent also takes as its request
        // code.
        int notificationId = message.id.length() >= 9
                ? Integer.parseInt(message.id.substring(message.id.length() - 9))
                : Integer.parseInt(message.id);

        notification.deleteIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                deleteIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        NotificationPoster notificationPoster = new NotificationPoster(context);
        notificationPoster.post(notificationId, notification);
    }

    /**
     * While i is within carouselImages, a MessageResultTask fetches item i's image with the JSON
     * and the open output stream; once i passes the end, the stream is closed and the notification
     * is built.
     */
    public static void showCarouselImage(Message message, Context context, int i, JSONObject carouselJson) {
        try {
            // Read before the FileOutputStream below is opened, since opening it truncates the
            // file and would lose the stored carousels.
            if (carouselJson == null) {
                carouselJson = readJsonFromFile(context.getFilesDir().getPath().toString()
                        + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
            }

            String FILENAME = "ie.imobile.extremepush.CAROUSEL_IMAGES.json";
            File carouselFile = new File(context.getFilesDir().getPath().toString() + FILENAME);
            if (!carouselFile.exists()) {
                carouselFile.createNewFile();
            }
            // The stream passes to MessageResultTask when one is started; on every other path here
            // it is closed.
            FileOutputStream fileOutputStream = new FileOutputStream(carouselFile);

            try {
                JSONArray carouselData = new JSONArray(message.data.get("carouselImages"));
                if (i < carouselData.length()) {
                    JSONObject carouselItem = carouselData.getJSONObject(i);
                    new MessageResultTask(carouselItem.getString("image"), message, i, carouselJson,
                            carouselData, context, fileOutputStream).execute(new Void[0]);
                } else {
                    fileOutputStream.close();
                    buildNotification(context, message, false);
                }
            } catch (JSONException e) {
                fileOutputStream.close();
                throw e;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty JSONObject when the file is missing or its text is not valid JSON; lines
     * are joined without separators, and a read error is logged and whatever was read so far is
     * parsed.
     */
    public static JSONObject readJsonFromFile(String filePath) {
        JSONObject json = new JSONObject();
        File file = new File(filePath);

        StringBuilder jsonString = new StringBuilder("");
        FileInputStream fileInputStream = null;

        if (file.exists()) {
            try {
                fileInputStream = new FileInputStream(file);
                InputStreamReader ir = new InputStreamReader(fileInputStream);
                BufferedReader buffReader = new BufferedReader(ir);
                String stream = null;
                while ((stream = buffReader.readLine()) != null) {
                    jsonString.append(stream);
                }
            } catch (Exception e) {
                ExtremePushLogger.logError("zla", "error reading json from file");
            } finally {
                if (fileInputStream != null) try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            try {
                json = new JSONObject(jsonString.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Sets message.deeplink from the carousel item at the stored index, wrapped as in
     * postNotification; with no stored index, or on a JSON error, the deeplink stays unchanged.
     */
    public static void updateCarouselDeeplink(Message message) {
        try {

            JSONArray carouselData = new JSONArray(message.data.get("carouselImages"));

            if (carouselIndexes.containsKey(message.id)) {
                int carouselIndex = carouselIndexes.get(message.id);
                if (carouselIndex < 0) {
                    carouselIndex = carouselData.length() - 1;
                }

                if (carouselIndex >= carouselData.length()) {
                    carouselIndex = 0;
                }
                JSONObject carouselJsonSection = carouselData.getJSONObject(carouselIndex);
                message.deeplink = carouselJsonSection.getString("deeplink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * AsyncTask that downloads one image on a background thread and yields it as a Base64 string.
     */
    public static class ImageDownloadTask extends AsyncTask<Void, Void, String> {
        public final String imageUrl;

        public ImageDownloadTask(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Returns the downloaded image re-encoded as a PNG in Base64 without line breaks. An empty
         * URL, an I/O failure or content that is not a decodable image returns null.
         */
        @Override
        public final String doInBackground(Void... params) {
            if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();

                        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        Bitmap bitmap;
                        // Try-with-resources closes the input stream once decoding ends, and the
                        // finally below disconnects on every path, the null returns included.
                        try (InputStream inputStream = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        }
                        if (bitmap == null) {
                            ExtremePushLogger.logError("zla", "Could not decode image");
                            return null;
                        }
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray);
                        byte imageByte[] = byteArray.toByteArray();
                        return Base64.encodeToString(imageByte, Base64.NO_WRAP);
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    ExtremePushLogger.logError("zla", e.getMessage());
                    return null;
                }
            }
            return null;
        }
    }
}
