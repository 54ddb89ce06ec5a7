/*
 * Broadcast receiver that drains the connector's static pendingIntents queue through processIntent
 * on each broadcast. It then processes the incoming intent with the same action string, unless
 * that intent carries the inapp_message_broadcast extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PushMessageReceiver2 extends BroadcastReceiver {
   public final PushConnector service;

   public PushMessageReceiver2(PushConnector service) {
      this.service = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      PushConnector service = PushConnector.sharedInstance;
      ExtremePushLogger.logDebug("u78", "receiver registered and broadcast received");

      // Draining first keeps queued intents ahead of the one just received.
      while (!PushConnector.pendingIntents.isEmpty()) {
         ExtremePushLogger.logDebug("u78", "Processing message queue");
         this.service.processIntent("ie.imobile.extremepush.action_message", (Intent)PushConnector.pendingIntents.poll());
      }

      if (!intent.hasExtra("inapp_message_broadcast")) {
         this.service.processIntent("ie.imobile.extremepush.action_message", intent);
      }
   }
}
