/*
 * After the base image download finishes, stores the result string in
 * PushNotificationBuilder.carouselImageCache under the message id. It then asks
 * PushNotificationBuilder to show the carousel image at index 0 for that message.
 */
package unnamed;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

public final class LargeIconTask extends PushNotificationBuilder.ImageDownloadTask {
    public final Message message;
    public final Context context;

    public LargeIconTask(String str, Message message, Context context) {
        super(str);
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        PushNotificationBuilder.carouselImageCache.put(this.message.id, str);
        PushNotificationBuilder.showCarouselImage(this.message, this.context, 0, null);
    }
}
