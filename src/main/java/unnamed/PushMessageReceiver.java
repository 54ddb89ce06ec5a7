/*
 * Parses a JSON push server response and acts on each message in it. The response must have "code"
 * and "message" strings and may have a "pushes" array whose items become Message objects. A
 * JSONException or NullPointerException while parsing drops the whole response. Each message is
 * then skipped, broadcast as in-app content, broadcast as a push or shown as a notification,
 * depending on its fields and on stored flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses push responses and dispatches the contained messages.
 */
public final class PushMessageReceiver extends PushReceiverBase
{

    /** Stores the context of the app for asynchronous jobs. */
    public final WeakReference<Context> contextRef;

    /** Initialize the message receiver. */
    public PushMessageReceiver(final Context context){
        // Held weakly so the receiver does not keep the context alive. If the context has been
        // collected when a response arrives, the response is still parsed but nothing is
        // dispatched.
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onMessage(int status, String message){
        MessageLogger.log("Received message:", message, "jm8");
        WeakReference<Context> contextRef = this.contextRef;

        ResponseMessage response;
        try{
            final JSONObject json = new JSONObject(message);
            ExtremePushLogger.logDebug("d42", json.toString());
            final String code = json.getString("code");
            final String msg = json.getString("message");
            final ArrayList<Message> pushes = new ArrayList<>();
            final JSONArray array = json.optJSONArray("pushes");
            if(array != null){
                int arraySize = array.length();
                // Items are parsed in array order with the same weak context reference. One item
                // that is not a JSON object throws and discards every message, not just that one.
                for (int i = 0; i < arraySize; i++){
                    final JSONObject object = array.getJSONObject(i);
                    pushes.add(ExtremePushParser.parseMessage(object.toString(), contextRef, true));
                }
            }
            response = new ResponseMessage(code, msg, pushes);
        } catch (JSONException | NullPointerException e){
            ExtremePushLogger.logDebug("d42", e.toString());
            response = null;
        }

        // Show the message
        if(response != null){

            final Context context = contextRef.get();
            if(context != null){
                for(Message messageItem : response.getMessages()){

                    // A message whose inapp_native value is "1" gets no broadcast or notification
                    // here.
                    if(messageItem.data.containsKey("inapp_native") &&
                            messageItem.data.get("inapp_native").equals("1")){

                        // Native in-app messages are skipped here.

                    }else if (messageItem.inapp != null && TextUtils.isEmpty(messageItem.text) &&
                            TextUtils.isEmpty(messageItem.title)) {

                        // This message only has in app content. Dispatch it.
                        final Intent intent = new Intent("ie.imobile.extremepush.action_message")
                                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", messageItem)
                                .putExtra("inapp_message_broadcast", true)
                                .setPackage(context.getPackageName());

                        // The intent is queued in PushConnector.pendingIntents before the
                        // broadcast. setPackage limits delivery to receivers in this app.
                        PushConnector.pendingIntents.add(intent);

                        // Broadcast the in-app message payload
                        context.sendBroadcast(intent);
                        ExtremePushLogger.logDebug("jm8", "Local broadcast sent: in-app intent with action_message");
                    }else{

                        // This is a push message. It may have in-app content too
                        messageItem.type = "push";

                        // Worked cases follow. With activity_state true and foreground
                        // notifications off, a broadcast goes out only if immediate processing is
                        // on; otherwise nothing happens to the message. With activity_state false,
                        // or foreground notifications at their default of true, the message goes
                        // to the notification branch.
                        if (AppUtils.getBoolean(context, "activity_state", false) &&
                                !AppUtils.getBoolean(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {

                            if(AppUtils.getBoolean(context, "activity_state", false) &&
                                    AppUtils.getBoolean(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)){

                                // Broadcast the notification payload
                                context.sendBroadcast(new Intent("ie.imobile.extremepush.action_message")
                                        .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", messageItem)
                                        .putExtra("ie.imobile.extremepush.extras_immediate_processing", true)
                                        .setPackage(context.getPackageName()));

                                ExtremePushLogger.logDebug("jm8", "Local broadcast sent: notification intent with action_message");
                            }

                        }else{

                            // The notification is built with the application context, not the
                            // context held by the receiver.
                            PushNotificationBuilder.showPushNotification(messageItem, contextRef.get().getApplicationContext());
                            ExtremePushLogger.logDebug("jm8", "Local broadcast not sent. Notification generated");

                        }
                    }
                }
            }
        }
    }

}
