/*
 * Completes one step of loading carousel images for a push message. When a download finishes, its
 * result string is stored under the message id and image index in a shared JSON object. The next
 * index is then either handed to showCarouselImage, or, after the last item, the JSON is written
 * to the file, the deeplink is updated and the notification is built.
 */
package unnamed;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageResultTask extends PushNotificationBuilder.ImageDownloadTask {
    public final JSONArray items;
    public final Context context;
    public final int index;
    public final Message message;
    public final FileOutputStream output;
    public final JSONObject resultJSON;

    public MessageResultTask(String str, Message message, int i, JSONObject jSONObject, JSONArray jSONArray, Context context, FileOutputStream fileOutputStream) {
        super(str);
        this.message = message;
        this.index = i;
        this.resultJSON = jSONObject;
        this.items = jSONArray;
        this.context = context;
        this.output = fileOutputStream;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        HashMap<String, Integer> hashMap = PushNotificationBuilder.carouselIndexes;
        String str2 = this.message.id;
        // The carousel position for this message is reset to 0 on every completed step.
        hashMap.put(str2, 0);
        JSONObject jSONObject = new JSONObject();
        int i = this.index;
        try {
            // Reusing the existing per-message object keeps results from earlier indexes; without
            // this check each step would overwrite them.
            if (this.resultJSON.has(str2)) {
                jSONObject = this.resultJSON.getJSONObject(str2);
            }
            // Keys are the index as text, such as "0", "1", "2".
            jSONObject.put("" + i, str);
            this.resultJSON.put(str2, jSONObject);
            // i advances only when the JSON update succeeds.
            i++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int length = this.items.length();
        Context context = this.context;
        // With 3 items, index 0 gives i = 1 and leads to showCarouselImage for index 1, while
        // index 2 gives i = 3 and moves on to writing the file.
        if (i < length) {
            PushNotificationBuilder.showCarouselImage(this.message, context, i, this.resultJSON);
            return;
        }
        try {
            // getBytes uses the platform default charset.
            this.output.write(this.resultJSON.toString().getBytes());
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                // The stream is closed whether or not the write succeeded, and the notification is
                // still built after a write failure.
                this.output.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        PushNotificationBuilder.updateCarouselDeeplink(this.message);
        PushNotificationBuilder.buildNotification(context, this.message, false);
    }
}
