/*
 * Receives Firebase push messages and turns each payload into a push-library Message. Encrypted
 * payloads are decrypted first, when the shared-preferences flag allows it; all others use their
 * plain message field. handleMessage then sends delivery receipts, tags the message for the
 * connector, and either shows a notification or broadcasts it to the running app. The service also
 * saves refreshed tokens and logs upstream send results.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class ExtremePushMessagingService extends FirebaseMessagingService {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }


    @Override
    public final void onMessageReceived(RemoteMessage message) {
        ExtremePushLogger.logDebug("kcb", "Received FCM message");
        PushConnector.registry.register(this);
        // The FCM data map supplies both the optional encryption JSON and the plain message field.
        Map data = message.getData();

        JSONObject encryption = null;
        // If parsing fails for any reason, encryption stays null and the plain path below runs.
        try {
            encryption = new JSONObject((String) data.get("encryption"));
        } catch (Exception ignored) {
        }

        // Decryption runs only when the encryption object parsed, the encrypted-messages
        // preference is on, and the object has a data field; otherwise the payload falls back to
        // its plain message field.
        if (encryption != null && AppUtils.getBoolean(this, "SHARED_ENCRYPTED_MESSAGES_ENABLED", false) && encryption.has("data")) {

            try {
                String encryptionType = encryption.getString("type");
                // Plain rsa: the data field is decrypted directly with the private key stored
                // under SHARED_PUSH_PRIVATE.
                if (TextUtils.equals(encryptionType, "rsa")) {
                    String decryptedMessage = CryptoUtils.decryptRsa(encryption.getString("data"),
                            AppUtils.getString(this, "SHARED_PUSH_PRIVATE", null));
                    String messageString = (new JSONObject(decryptedMessage)).getString("message");
                    // A decrypted payload whose message is empty is dropped without handling.
                    if (!TextUtils.equals(messageString, "")) {
                        handleMessage(this, messageString);
                    }
                } else {
                    // Hybrid scheme: the aes field is RSA-decrypted to get the AES key, which then
                    // decrypts data. Any other type value is skipped silently.
                    if (TextUtils.equals(encryptionType, "rsa+aes")) {
                        String encryptedKey = encryption.getString("aes");
                        String aesKey = CryptoUtils.decryptRsa(encryptedKey,
                                AppUtils.getString(this, "SHARED_PUSH_PRIVATE", null));
                        String decryptedMessage = CryptoUtils.decryptAes(encryption.getString("data"), aesKey);
                        String string = (new JSONObject(decryptedMessage)).getString("message");
                        if (!TextUtils.equals(string, "")) {
                            handleMessage(this, string);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing field, bad JSON or a failed decryption, is logged
                // and the message is dropped.
                ExtremePushLogger.logDebug("kcb", "Could not decrpyt message : " + e.getMessage());
            }
        } else {
            String messageText = (String) data.get("message");
            // isEmpty also covers a missing field, so a null message is skipped too.
            if (!TextUtils.isEmpty(messageText)) {
                handleMessage(this, messageText);
            }
        }
    }

    @Override
    public final void onDeletedMessages() {
        ExtremePushLogger.logDebug("kcb", "Deleted messages on server");
    }

    @Override
    public final void onMessageSent(String message) {
        PrefixedLogger.debug("Upstream message sent. Id=", message, "kcb");
    }

    @Override
    public final void onSendError(String s, Exception e) {
        ExtremePushLogger.logDebug("kcb", StringConcat.builder("Upstream message send error. Id=", s, ", error=")
                .append(e.getMessage()).toString());
    }

    @Override
    public final void onNewToken(String s) {
        // The new token is saved first; a retry is queued only when a registration id is already
        // stored, that is, when it is not the empty string.
        AppUtils.saveToken(this, s);
        if (!AppUtils.getRegisteredId(this).equals("")) {
            ConnectionManager2.getInstance().queueRetry(this);
        }
    }

    public static void handleMessage(ExtremePushMessagingService service, String message) {
        try {
            ExtremePushLogger.logDebug("kcb", message);
            // A null parse result ends handling, with no receipt and no notification.
            Message m = ExtremePushParser.parseMessage(message, new WeakReference(service.getApplicationContext()), false);
            if (m != null) {
                try {
                    String customReceiptProcessor;
                    // A receipt is sent only when the message data asks for one with the value "1"
                    // and the app preference enables receipts.
                    if (m.data.containsKey("delivery-receipt") && TextUtils.equals(m.data.get("delivery-receipt"), "1")) {
                        boolean shouldSendDeliveryReceipts;
                        try {
                            shouldSendDeliveryReceipts = AppUtils.getBoolean(service, "SHARED_ENABLE_DELIVERY_RECEIPTS", false);
                        } catch (Exception ignored) {
                            // A preference read that throws counts as receipts disabled.
                            shouldSendDeliveryReceipts = false;
                        }

                        if (shouldSendDeliveryReceipts) {
                            try {
                                customReceiptProcessor = AppUtils.getString(service, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", "");
                            } catch (Exception e) {
                                customReceiptProcessor = "";
                            }
                            // A non-empty custom processor value selects the receipt task that
                            // carries both the message id and the campaign id; otherwise an
                            // action-delivered task with just the id is used.
                            if (!TextUtils.equals(customReceiptProcessor, "")) {
                                ConnectionManager2 manager = ConnectionManager2.getInstance();
                                String id = m.id;
                                String campaignId = m.campaignId;
                                manager.taskQueue.offer(new ConnectionManager2.DeliveryReceiptTask(service, id, campaignId));
                                // The task is queued before processPendingRequests is called, so
                                // this pass already includes it.
                                manager.processPendingRequests();
                            } else {
                                ConnectionManager2 manager = ConnectionManager2.getInstance();
                                String id = m.id;
                                manager.taskQueue.offer(new ConnectionManager2.ActionDeliveredTask(service, id));
                                manager.processPendingRequests();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Receipt failures are only logged, so the notification step below still runs.
                    ExtremePushLogger.logDebug("kcb", e.getMessage());
                }

                PushConnector connector = PushConnector.sharedInstance;
                // The inbox reopen and the push type tag apply only when a shared connector
                // instance exists; otherwise m.type keeps its parsed value.
                if (connector != null) {
                    connector.reopenInboxIfNeeded();
                    PushConnector.sharedInstance.getClass();
                    m.type = "push";
                }
                // A notification is shown when the app is not flagged as in the foreground, or
                // when foreground notifications are enabled, which is the default.
                if (!(AppUtils.getBoolean(service, "activity_state", false)) || AppUtils.getBoolean(service, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {
                    PushNotificationBuilder.showPushNotification(m, service.getApplicationContext());
                    ExtremePushLogger.logDebug("kcb", "Local broadcast not sent. Notification generated");
                } else if (AppUtils.getBoolean(service, "activity_state", false)) {
                    boolean immediateProcessingEnabled;
                    if (AppUtils.getBoolean(service, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {
                        immediateProcessingEnabled = true;
                    } else {
                        immediateProcessingEnabled = false;
                    }
                    if (immediateProcessingEnabled) {
                        ExtremePushLogger.logDebug("kcb", "Immediate push processing selected");
                        Intent intent = new Intent("ie.imobile.extremepush.action_message")
                                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", m)
                                .putExtra("ie.imobile.extremepush.extras_immediate_processing", true);
                        // setPackage limits delivery to receivers in this app's own package.
                        intent.setPackage(service.getPackageName());
                        service.sendBroadcast(intent);
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure while handling is logged at error level and the message is
            // dropped.
            ExtremePushLogger.logError("kcb", e.getMessage());
        }
    }
}
