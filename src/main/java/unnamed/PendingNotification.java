/*
 * Holds a notification builder and message. Its nested task downloads the images a push message
 * names and then updates the notification with them. BitmapLoadTask fetches the icon, picture and
 * wear background on the worker thread and stores each in a field. onPostExecute reads those
 * fields, so the task's own result goes unused. The update happens only if a notification whose id
 * is derived from the message id is still showing; the images and text are then applied and the
 * builder is passed to PushNotificationBuilder.postNotification. The task's builder, message and
 * contextRef fields must be set before it runs.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import ie.imobile.extremepush.api.model.Message;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PendingNotification {
    public static final int DEFAULT_VALUE = 0;
    public NotificationBuilder builder;
    public Message message;
    public boolean pending;

    public static final class BitmapLoadTask
    extends AsyncTask {
        public NotificationBuilder builder;
        public WeakReference<Context> contextRef;
        public Bitmap iconBitmap;
        public Message message;
        public Bitmap pictureBitmap;
        public Bitmap wearBitmap;
        public boolean wearEnabled;

        /**
         * Returns null for a null or empty URL, for any IOException while connecting or reading
         * (which is logged), and for a stream that does not decode to an image. The connection is
         * closed in every case.
         */
        public static Bitmap downloadBitmap(String url) {
            if (!TextUtils.isEmpty(url)) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection)new URL(url).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream inputStream = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(inputStream);
                    }
                }
                catch (IOException iOException) {
                    ExtremePushLogger.logException("l75", iOException);
                    return null;
                }
                finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            return null;
        }

        @Override
        public final Object doInBackground(Object[] arrobject) {
            Message message = this.message;
            // The images are fetched one after another; a failed or absent one leaves its field
            // null, which onPostExecute treats as not present.
            this.iconBitmap = BitmapLoadTask.downloadBitmap(message.icon);
            this.pictureBitmap = BitmapLoadTask.downloadBitmap(message.picture);
            // message.data must be non-null here. A missing wearBackground key gives a null URL
            // and so a null bitmap.
            this.wearBitmap = BitmapLoadTask.downloadBitmap((String)message.data.get("wearBackground"));
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            // The argument is the null returned by doInBackground; the bitmaps are read from the
            // fields instead.
            Bitmap bitmap = (Bitmap)object;
            NotificationBuilder notificationBuilder = this.builder;
            Message message = this.message;
            super.onPostExecute(bitmap);
            Reference contextRef = this.contextRef;
            if (contextRef != null) {
                Context context = (Context)contextRef.get();
                StatusBarNotification shownNotification = null;
                // A missing context, service or message id ends the update silently
                try {
                    StatusBarNotification[] activeNotifications = context.getSystemService(NotificationManager.class).getActiveNotifications();
                    for (StatusBarNotification notification : activeNotifications) {
                        String id = message.id;
                        // The notification id is the last nine characters of the message id,
                        // parsed as an int, or the whole id when it is shorter. For example, id
                        // 1234567890123 gives 567890123. Nine digits always fit in an int.
                        int notificationId = id.length() >= 9 ? Integer.parseInt(id.substring(id.length() - 9)) : Integer.parseInt(id);
                        if (notification.getId() == notificationId) {
                            shownNotification = notification;
                            break;
                        }
                    }
                }
                catch (NullPointerException nullPointerException) {
                    return;
                }
                // If that notification is no longer showing, nothing is rebuilt or posted, so a
                // dismissed notification does not come back.
                if (shownNotification == null) {
                    return;
                }
                Bitmap iconBitmap = this.iconBitmap;
                // The downloaded icon replaces the builder's large icon only when its download
                // succeeded.
                if (iconBitmap != null) {
                    notificationBuilder.getClass();
                    IconCompat icon = new IconCompat(1);
                    icon.b = iconBitmap;
                    notificationBuilder.largeIcon = icon;
                }
                // With a picture, Style is used, carrying the picture as its large icon plus the
                // formatted text. Without one, WearableExtender carries the formatted text
                // instead. Exactly one of the two becomes the builder's style.
                if (this.pictureBitmap != null) {
                    Style style = new Style();
                    Bitmap picture = this.pictureBitmap;
                    IconCompat pictureIcon;
                    if (picture == null) {
                        pictureIcon = null;
                    } else {
                        pictureIcon = new IconCompat(1);
                        pictureIcon.b = picture;
                    }
                    style.largeIcon = pictureIcon;
                    style.contentText = NotificationBuilder.formatText(message.text);
                    style.bigLargeIconSet = true;
                    notificationBuilder.setStyle(style);
                } else {
                    WearableExtender wearableExtender = new WearableExtender();
                    wearableExtender.text = NotificationBuilder.formatText(message.text);
                    notificationBuilder.setStyle(wearableExtender);
                }
                // The wear background is applied through extend, on top of whichever style was
                // chosen above.
                if (this.wearBitmap != null) {
                    BigPictureStyle bigPictureStyle = new BigPictureStyle();
                    bigPictureStyle.bigPicture = this.wearBitmap;
                    notificationBuilder.extend(bigPictureStyle);
                }
                PushNotificationBuilder.postNotification(notificationBuilder, message, (Context)contextRef.get(), this.wearEnabled);
            }
        }
    }

}
